// Stand-in for Silent Gear's GearItem.
package net.silentchaos512.gear.api.item;

import java.util.Collection;
import java.util.List;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.setup.gear.PartTypes;

public interface GearItem extends ItemLike {
    GearType getGearType();

    default Collection<PartType> getRequiredParts() {
        return List.of(PartTypes.MAIN.get());
    }

    default boolean isValidSlot(String slot) {
        return false;
    }

    default float getRepairModifier(ItemStack stack) {
        return 1;
    }

    default ItemColor getItemColors() {
        return (stack, tintIndex) -> 0xFFFFFF;
    }
}
