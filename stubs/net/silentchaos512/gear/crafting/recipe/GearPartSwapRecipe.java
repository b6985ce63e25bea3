// Stand-in for Silent Gear's GearPartSwapRecipe: a main part in the grid gives back the gear's old main part.
package net.silentchaos512.gear.crafting.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.silentchaos512.gear.gear.part.PartInstance;
import net.silentchaos512.gear.item.MainPartItem;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

public class GearPartSwapRecipe {
    /**
     * Only main-part slots get the old part back here; others stay empty.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingInput inv) {
        NonNullList<ItemStack> remaining = NonNullList.withSize(inv.size(), ItemStack.EMPTY);
        ItemStack gear = ItemStack.EMPTY;
        for (int i = 0; i < inv.size(); i++) {
            if (GearHelper.isGear(inv.getItem(i))) {
                gear = inv.getItem(i);
            }
        }
        for (int i = 0; i < inv.size(); i++) {
            if (inv.getItem(i).getItem() instanceof MainPartItem) {
                for (PartInstance old : GearData.getConstruction(gear).parts()) {
                    if (old.getType() == PartTypes.MAIN.get()) {
                        remaining.set(i, old.getItem().copy());
                    }
                }
            }
        }
        return remaining;
    }
}
