// Stand-in for Silent Gear's MaterialInstance.
package net.silentchaos512.gear.gear.material;

import net.minecraft.world.item.ItemStack;

public record MaterialInstance(ItemStack item) {
    public static MaterialInstance of(ItemStack item) {
        return new MaterialInstance(item);
    }

    public ItemStack getItem() {
        return item;
    }
}
