// Stand-in for Silent Gear's GearClientHelper.
package net.silentchaos512.gear.client.util;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class GearClientHelper {
    /**
     * Adds no lines; Silent Gear fills the gear tooltip here.
     */
    public static void addInformation(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    public static boolean hasEffect(ItemStack stack) {
        return false;
    }

    public static boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack.getItem() != newStack.getItem();
    }
}
