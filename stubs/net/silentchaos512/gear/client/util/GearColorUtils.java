// Stand-in for Silent Gear's GearColorUtils.
package net.silentchaos512.gear.client.util;

import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.part.PartType;

public class GearColorUtils {
    /**
     * Fixed white, unlike Silent Gear.
     */
    public static int getBlendedColorForPartInGear(ItemStack gear, PartType partType) {
        return 0xFFFFFF;
    }
}
