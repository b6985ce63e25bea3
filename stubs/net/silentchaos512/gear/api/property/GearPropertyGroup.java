// Stand-in for Silent Gear's GearPropertyGroup.
package net.silentchaos512.gear.api.property;

import net.minecraft.resources.ResourceLocation;

public record GearPropertyGroup(ResourceLocation name) {
}
