// Stand-in for Silent Gear's ModKitItem.
package net.silentchaos512.gear.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.setup.SgDataComponents;
import net.silentchaos512.gear.setup.gear.PartTypes;

public class ModKitItem extends Item {
    public ModKitItem(Item.Properties properties) {
        super(properties);
    }

    public static PartType getSelectedType(ItemStack stack) {
        return stack.getOrDefault(SgDataComponents.PART_TYPE, PartTypes.MAIN.get());
    }
}
