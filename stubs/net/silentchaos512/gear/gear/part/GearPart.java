// Stand-in for Silent Gear's GearPart.
package net.silentchaos512.gear.gear.part;

import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.setup.gear.PartTypes;

public class GearPart {
    private final PartType type;

    public GearPart(PartType type) {
        this.type = type;
    }

    public PartType getType() {
        return type;
    }

    public boolean canAddToGear(ItemStack gear, PartInstance part) {
        return true;
    }

    public boolean replacesExistingInPosition(PartInstance part) {
        return type != PartTypes.MISC_UPGRADE.get();
    }
}
