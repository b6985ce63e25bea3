/*
 * Mixin accessor interface that exposes private members of SalvagerBlockEntity. Casting a block
 * entity to this type gives read and write access to its progress counter and calls to its private
 * output-slot and salvage helpers. It also gives static access to the base work time and the loss
 * rate.
 */
package com.brisarix.reverie_gear.mixin.silentgear;

import java.util.Collection;

import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.block.salvager.SalvagerBlockEntity;
import net.silentchaos512.gear.crafting.recipe.salvage.SalvagingRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SalvagerBlockEntity.class)
public interface SalvagerBlockEntityAccessor {

    /**
     * Reads the salvager's private progress counter.
     */
    @Accessor("progress")
    int getProgress();

    /**
     * Writes the same progress field that getProgress reads.
     */
    @Accessor("progress")
    void setProgress(int value);

    // 获取基础工作时间常量
    @Accessor("BASE_WORK_TIME")
    static int getBaseWorkTime() {
        // Mixin supplies the real body for static accessors, so this throw only runs if the mixin
        // was not applied.
        throw new AssertionError();
    }

    // --- 桥接私有方法 ---

    // 判断输出槽是否满
    @Invoker("isOutputFull")
    boolean invokeIsOutputFull();

    // 获取空闲输出槽索引
    @Invoker("getFreeOutputSlot")
    int invokeGetFreeOutputSlot();

    // 获取分解产物列表
    @Invoker("getSalvagedPartsWithChance")
    Collection<ItemStack> invokeGetSalvagedPartsWithChance(SalvagingRecipe recipe, ItemStack input);

    // 获取损耗率
    @Invoker("getLossRate")
    static double invokeGetLossRate(ItemStack stack) {
        // Like getBaseWorkTime, this placeholder body is replaced when the mixin is applied.
        throw new AssertionError();
    }
}
