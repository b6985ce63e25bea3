// Stand-in for Silent Gear's SalvagingRecipe; RECIPES stands in for the recipe manager's salvaging recipes.
package net.silentchaos512.gear.crafting.recipe.salvage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record SalvagingRecipe(List<ItemStack> results) {
    public static final Map<Item, SalvagingRecipe> RECIPES = new HashMap<>();

    public List<ItemStack> getPossibleResults(ItemStack input) {
        return results;
    }
}
