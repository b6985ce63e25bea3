/*
 * Takes over the salvager's tick whenever slot 0 holds a CompoundMaterialItem and leaves every
 * other input to the original logic. Each tick advances progress until it reaches the base work
 * time. After that, if the output is not full, it consumes input and rolls for output: one copy of
 * each sub-material per full group, or one random sub-material when fewer items remain than there
 * are material types. Outputs merge into matching stacks in slots 1 to 18 before taking a free
 * slot, and progress then resets to 0.
 */
package com.brisarix.reverie_gear.mixin.silentgear;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.silentchaos512.gear.block.salvager.SalvagerBlockEntity;
import net.silentchaos512.gear.gear.material.MaterialInstance;
import net.silentchaos512.gear.item.CompoundMaterialItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SalvagerBlockEntity.class)
public class SalvagerBlockMixin {

    // 拦截原版 tick 方法
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private static void onTick(Level level, BlockPos pos, BlockState state, SalvagerBlockEntity blockEntity, CallbackInfo ci) {
        // Slot 0 is the salvager's input slot.
        ItemStack input = blockEntity.getItem(0);

        // [核心逻辑]
        // 如果不是 CMI，我们什么都不做，让原版逻辑跑
        if (!(input.getItem() instanceof CompoundMaterialItem)) {
            return;
        }

        // 如果是 CMI，执行我们的自定义逻辑，并阻断原版逻辑
        processAlloySalvage(level, blockEntity, input);
        // Cancelling after the custom pass keeps the original tick from also processing the same
        // input.
        ci.cancel();
    }

    @Unique
    private static void processAlloySalvage(Level level, SalvagerBlockEntity blockEntity, ItemStack input) {
        // 1. 使用 Accessor 获取/设置私有字段
        SalvagerBlockEntityAccessor accessor = (SalvagerBlockEntityAccessor) blockEntity;
        int progress = accessor.getProgress();
        int baseWorkTime = SalvagerBlockEntityAccessor.getBaseWorkTime();

        // 2. 获取组分信息 (直接复用 CMI 的静态方法)
        List<MaterialInstance> materials = CompoundMaterialItem.getSubMaterials(input);

        // The number of material types sets the group size. With 4 types, every 4 inputs form one
        // group.
        int materialTypes = materials.size();

        // 安全检查
        if (materials.isEmpty()) {
            // An input with no sub-materials cannot yield anything, so progress is held at 0 and
            // nothing is consumed.
            accessor.setProgress(0);
            return;
        }

        // 3. 进度判定
        if (progress < baseWorkTime) {
            // Output happens on the tick after progress reaches baseWorkTime, not on the tick that
            // reaches it.
            accessor.setProgress(progress + 1);
            return;
        }

        // 4. 输出检查 (如果满了，保持进度满，等待)
        // 注意：原版逻辑是输出满了就会停住。如果输入是整堆 CMI，输出是整堆散件，槽位很容易不够。
        // 目前保持原版风格：满了就停。
        boolean isOutputFull = accessor.invokeIsOutputFull();

        // Progress is already at least baseWorkTime here. When the output is full, progress stays
        // maxed and the next tick retries.
        if (progress >= baseWorkTime && !isOutputFull) {
            // Example: 10 inputs with 4 types gives 2 groups, 8 rolls and 8 consumed. The
            // remaining 2 are then handled one per cycle by the else branch.
            int inputCount = input.getCount();

            // === 情况 A: 输入数量 >= 组分种类数 (比如 16 >= 4) ===
            if (inputCount >= materialTypes) {
                // 需要消耗的组数 (Sets)
                int groupsToProcess = inputCount / materialTypes;

                // 遍历消耗的每一组
                for (int group = 0; group < groupsToProcess; group++) {
                    // 遍历每一种材料
                    for (MaterialInstance material : materials) {
                        // The copy keeps the material instance's own stack from being handed out
                        // and altered.
                        ItemStack materialStack = material.getItem().copy();

                        // 计算损耗 (每个材料独立判定损耗)
                        // 注意：getLossRate 是静态方法
                        double lossRate = SalvagerBlockEntityAccessor.invokeGetLossRate(input);
                        if (!shouldLose(level.getRandom(), lossRate)) {
                            int outputSlot = accessor.invokeGetFreeOutputSlot();
                            // This requires a truly empty slot, so a material that could have
                            // merged into a partial stack is still dropped when no slot is empty.
                            if (outputSlot > 0) { // 没有空闲槽位时，该材料丢失
                                mergeWithExistingStacks(blockEntity, accessor, materialStack);
                            }
                        }
                    }
                }
                // 批量缩减输入
                input.shrink(groupsToProcess * materialTypes);
            }
            // === 情况 B: 输入不足一组 (比如只有 2 个) ===
            else {
                // 随机选一种材料处理
                MaterialInstance randomMaterial = materials.get(level.getRandom().nextInt(materials.size()));
                // Copies the chosen sub-material's item, so the material instance's own stack is
                // never handed out.
                ItemStack materialStack = randomMaterial.getItem().copy();

                // 计算损耗
                double lossRate = SalvagerBlockEntityAccessor.invokeGetLossRate(input);
                if (!shouldLose(level.getRandom(), lossRate)) {
                    int outputSlot = accessor.invokeGetFreeOutputSlot();
                    // As in the group case, output is dropped unless an empty output slot exists.
                    if (outputSlot > 0) {
                        mergeWithExistingStacks(blockEntity, accessor, materialStack);
                    }
                }

                // 缩减 1 个
                input.shrink(1);
            }

            // 5. 收尾
            accessor.setProgress(0);
            // Clears slot 0 explicitly once the input has been used up.
            if (input.isEmpty()) {
                blockEntity.setItem(0, ItemStack.EMPTY);
            }
        }
    }

    /**
     * 尝试将新物品合并到现有的输出格子中，剩下的再放到空格子
     */
    @Unique
    private static void mergeWithExistingStacks(SalvagerBlockEntity blockEntity, SalvagerBlockEntityAccessor accessor, ItemStack stack) {
        // 1. 尝试遍历所有输出槽 (索引 1 到 18) 进行合并
        for (int i = 1; i <= 18; i++) {
            // Output slots are indices 1 to 18.
            ItemStack existing = blockEntity.getItem(i);

            // 如果格子不为空，且属于同一种物品
            if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(stack, existing)) {
                int space = existing.getMaxStackSize() - existing.getCount();
                if (space > 0) {
                    // Example: an existing stack at 60 of 64 with 8 incoming adds 4, leaving 4 to
                    // place elsewhere.
                    int toAdd = Math.min(space, stack.getCount());
                    existing.grow(toAdd);
                    stack.shrink(toAdd);

                    // 如果这批货被存完了，直接结束
                    if (stack.isEmpty()) return;
                }
            }
        }

        // 2. 如果存完了货还有剩，找一个真正的空槽放进去
        if (!stack.isEmpty()) {
            // Leftovers go into one free slot whole. If none is found, they are lost.
            int emptySlot = accessor.invokeGetFreeOutputSlot();
            if (emptySlot > 0) {
                blockEntity.setItem(emptySlot, stack);
            }
        }
    }

    /**
     * 辅助方法：判断是否损耗
     */
    @Unique
    private static boolean shouldLose(RandomSource random, double lossChance) {
        // A chance of 0 or less never loses. Since nextFloat is below 1, a chance of 1 or more
        // always loses.
        return lossChance > 0 && random.nextFloat() < lossChance;
    }
}
