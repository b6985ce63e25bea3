// Stand-in for Silent Gear's ColorHandlers.
package net.silentchaos512.gear.client;

import net.minecraft.world.item.ItemStack;

public class ColorHandlers {
    public static int getShieldColor(ItemStack stack, int tintIndex) {
        return 0xFFFFFF;
    }
}
