// Stand-in for Silent Gear's GearData: the gear's properties and construction, read from the stack.
package net.silentchaos512.gear.util;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.part.PartList;
import net.silentchaos512.gear.core.component.GearConstructionData;
import net.silentchaos512.gear.core.component.GearPropertiesData;
import net.silentchaos512.gear.gear.part.PartInstance;
import net.silentchaos512.gear.setup.SgDataComponents;

public class GearData {
    public static GearPropertiesData getProperties(ItemStack gear) {
        return gear.getOrDefault(SgDataComponents.GEAR_PROPERTIES, GearPropertiesData.EMPTY);
    }

    /**
     * Does nothing; Silent Gear recomputes the gear's properties here.
     */
    public static void recalculateGearData(ItemStack gear, Player player) {
    }

    public static GearConstructionData getConstruction(ItemStack gear) {
        return gear.getOrDefault(SgDataComponents.GEAR_CONSTRUCTION, GearConstructionData.EMPTY);
    }

    public static void writeConstructionParts(ItemStack gear, PartList parts) {
        gear.set(SgDataComponents.GEAR_CONSTRUCTION, new GearConstructionData(parts));
    }

    public static void addPart(ItemStack gear, PartInstance part) {
        PartList parts = getConstruction(gear).parts().mutableCopy();
        parts.add(part);
        writeConstructionParts(gear, parts);
    }

    public static void addUpgradePart(ItemStack gear, PartInstance part) {
        addPart(gear, part);
    }
}
