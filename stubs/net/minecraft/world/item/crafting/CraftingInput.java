// Stand-in for Minecraft's CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CraftingInput {
    private final List<ItemStack> items;

    private CraftingInput(List<ItemStack> items) {
        this.items = items;
    }

    /**
     * Width and height are dropped here; Minecraft keeps them for shaped matching.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        return new CraftingInput(List.copyOf(items));
    }

    public int size() {
        return items.size();
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }
}
