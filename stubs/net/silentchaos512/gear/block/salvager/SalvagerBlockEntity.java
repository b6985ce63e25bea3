// Stand-in for Silent Gear's SalvagerBlockEntity: slot 0 is the input, 1 to 18 the outputs.
package net.silentchaos512.gear.block.salvager;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.silentchaos512.gear.crafting.recipe.salvage.SalvagingRecipe;

public class SalvagerBlockEntity {
    private static final int BASE_WORK_TIME = 100;
    private static final double MAX_LOSS_RATE = 0.5;
    private static final RandomSource RANDOM = RandomSource.create();
    private final NonNullList<ItemStack> items = NonNullList.withSize(19, ItemStack.EMPTY);
    private int progress;

    public ItemStack getItem(int index) {
        return items.get(index);
    }

    public void setItem(int index, ItemStack stack) {
        items.set(index, stack);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SalvagerBlockEntity blockEntity) {
        ItemStack input = blockEntity.getItem(0);
        SalvagingRecipe recipe = SalvagingRecipe.RECIPES.get(input.getItem());
        if (input.isEmpty() || recipe == null) {
            blockEntity.progress = 0;
            return;
        }
        if (blockEntity.progress < BASE_WORK_TIME) {
            ++blockEntity.progress;
            return;
        }
        if (blockEntity.isOutputFull()) {
            return;
        }
        for (ItemStack stack : blockEntity.getSalvagedPartsWithChance(recipe, input)) {
            int slot = blockEntity.getFreeOutputSlot();
            if (slot > 0) {
                blockEntity.setItem(slot, stack);
            }
        }
        input.shrink(1);
        blockEntity.progress = 0;
    }

    private boolean isOutputFull() {
        return getFreeOutputSlot() < 0;
    }

    private int getFreeOutputSlot() {
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    private Collection<ItemStack> getSalvagedPartsWithChance(SalvagingRecipe recipe, ItemStack input) {
        double lossRate = getLossRate(input);
        return recipe.getPossibleResults(input).stream().filter(s -> RANDOM.nextFloat() >= lossRate).map(ItemStack::copy).toList();
    }

    private static double getLossRate(ItemStack stack) {
        int maxDamage = stack.getMaxDamage();
        return maxDamage > 0 ? MAX_LOSS_RATE * stack.getDamageValue() / maxDamage : 0;
    }
}
