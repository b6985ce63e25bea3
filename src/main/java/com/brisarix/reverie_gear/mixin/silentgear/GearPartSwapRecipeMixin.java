/*
 * Hooks the start of GearPartSwapRecipe.getRemainingItems. When any crafting slot holds a
 * GearArrowItem, it returns a list of empty stacks sized to the input, so no items stay behind in
 * the grid. Otherwise the original method runs unchanged.
 */
package com.brisarix.reverie_gear.mixin.silentgear;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.silentchaos512.gear.crafting.recipe.GearPartSwapRecipe;
import net.silentchaos512.gear.item.gear.GearArrowItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GearPartSwapRecipe.class)
public class GearPartSwapRecipeMixin {
    @Inject(method = "getRemainingItems", at = @At("HEAD"), cancellable = true)
    private void onGetRemainingItems(CraftingInput inv, CallbackInfoReturnable<NonNullList<ItemStack>> cir) {
        boolean hasArrow = false;
        // Stops at the first arrow found, since one is enough to trigger the override.
        for (int i = 0; i < inv.size(); i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.isEmpty() && stack.getItem() instanceof GearArrowItem) {
                hasArrow = true;
                break;
            }
        }

        // 只有输入中包含箭矢时才覆盖剩余物品
        if (!hasArrow) return;

        // 直接返回一个全为空物品的列表
        cir.setReturnValue(NonNullList.withSize(inv.size(), ItemStack.EMPTY));
    }
}
