/*
 * Replaces Silent Gear's GearData.addPart and addUpgradePart outright. Both skip non-gear stacks
 * and invalid parts, edit a mutable copy of the construction part list, and write it back to the
 * stack. addUpgradePart can also remove parts of the same type first, and it leaves the gear
 * unchanged when an identical part is already present.
 */
package com.brisarix.reverie_gear.mixin.silentgear;

import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.part.PartList;
import net.silentchaos512.gear.gear.part.PartInstance;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(GearData.class)
public class GearDataMixin {

    @Overwrite(remap = false)
    public static void addPart(ItemStack gear, PartInstance part) {
        if (!GearHelper.isGear(gear) || !part.isValid()) return;

        PartList parts = GearData.getConstruction(gear).parts();
        // The construction list is copied before adding, and the change only reaches the stack
        // through writeConstructionParts.
        var mutableParts = parts.mutableCopy();
        mutableParts.add(part);
        GearData.writeConstructionParts(gear, mutableParts);

        // Runs after the write, so the part sees the gear with itself already included.
        part.onAddToGear(gear);
    }

    @Overwrite(remap = false)
    public static void addUpgradePart(ItemStack gear, PartInstance part) {
        if (!GearHelper.isGear(gear) || !part.isValid()) return;

        var parts = GearData.getConstruction(gear).parts().mutableCopy();

        // Checked before any list edits, so a rejected part leaves the gear untouched.
        if (!part.get().canAddToGear(gear, part)) return;

        // 检查是否替换现有零件
        if (part.get().replacesExistingInPosition(part)) {
            // Removes every part of the same type, not just the first.
            parts.removeIf(p -> p.getType() == part.getType());
        }

        // 为新零件设置 onGear 组件（在成功添加之前）
        part.onAddToGear(gear);

        // 检查现有零件中是否已经有这个零件
        for (PartInstance partInList : parts) {
            // Parts are compared by identity of their underlying part. A match returns before the
            // write, so any removal done above is not saved either.
            if (partInList.get() == part.get()) {
                // 零件相同，直接返回
                return;
            }
        }
        // 添加到零件列表（替换或新增）
        parts.add(part);

        // 写回组件
        GearData.writeConstructionParts(gear, parts);
    }

}
