/*
 * Defines a pickaxe-based gear item that mines blocks listed in the paxel tag and, when the player
 * is not crouching, picks out a 5 by 5 by 5 block of extra positions to break around the mined
 * block. The block starts at the hit block and extends forward along the player's horizontal
 * facing. Each candidate is kept only if it is breakable, not air, and passes isEffectiveOnBlock.
 * Allowed actions come from the gear type and stop entirely once the stack is broken.
 */
package com.brisarix.reverie_gear.item.gear;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.common.ItemAbility;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.item.GearWeapon;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.core.component.GearPropertiesData;
import net.silentchaos512.gear.item.gear.GearPickaxeItem;
import net.silentchaos512.gear.setup.SgTags;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearHelper;
import net.silentchaos512.gear.util.IAoeTool;

public class RFGearWideExcavator extends GearPickaxeItem implements GearWeapon, IAoeTool {

    /**
     * Memoizing defers the PartTypes lookups until the first getRequiredParts call, then hands
     * back the same immutable list on every later call.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(
            PartTypes.MAIN.get(),
            PartTypes.ROD.get()
    ));
    /**
     * Kept as a supplier and resolved on every getGearType call rather than once at construction.
     */
    private final Supplier<GearType> gearType;
    /**
     * With RADIUS 2 the sideways and vertical offsets each run from -2 to 2, giving a 5 block
     * span.
     */
    private static final int RADIUS = 2;
    /**
     * Depth offsets run from 0 to 4, so the scan covers 5 × 5 × 5 = 125 positions, 124 once the
     * center is skipped.
     */
    private static final int RANGE = 5;

    public RFGearWideExcavator(Supplier<GearType> gearType) {
        super(gearType);
        this.gearType = gearType;
    }

    @Override
    public TagKey<Block> getToolBlockSet(GearPropertiesData properties) {
        return SgTags.Blocks.MINEABLE_WITH_PAXEL;
    }

    @Override
    public GearType getGearType() {
        return this.gearType.get();
    }

    @Override
    public Collection<PartType> getRequiredParts() {
        return REQUIRED_PARTS.get();
    }

    @Override
    public boolean isValidSlot(String slot) {
        // Only the main hand slot name matches, compared case-insensitively.
        return EquipmentSlot.MAINHAND.getName().equalsIgnoreCase(slot);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility action) {
        // 损坏的工具不能执行任何动作
        if (GearHelper.isBroken(stack)) return false;
        // Reached only for unbroken stacks, so breakage overrides whatever the gear type allows.
        return getGearType().canPerformAction(action);
    }

    @Override
    @Nullable
    public HitResult rayTraceBlocks(Level world, Player player) {
        // 射线检测忽略流体
        return getPlayerPOVHitResult(world, player, ClipContext.Fluid.NONE);
    }

    @Override
    public List<BlockPos> getExtraBlocks(Level world, @Nullable BlockHitResult rt, Player player, ItemStack stack) {
        List<BlockPos> positions = new ArrayList<>();
        // 检查玩家是否未下蹲，且 BlockHitResult 有效
        if (!player.isCrouching() && rt != null && rt.getBlockPos() != null && rt.getDirection() != null) {
            BlockPos centerPos = rt.getBlockPos();
            // The player's horizontal facing is used, not the face that was hit, so the area
            // always extends forward horizontally, even when digging into the floor or ceiling.
            Direction face = player.getDirection();

            // 遍历前方 5 个方块（包括中心方块）
            for (int i = 0; i < RANGE; i++) {
                // 遍历水平方向（左右各 2 个方块）
                for (int j = -RADIUS; j <= RADIUS; j++) {
                    // 遍历垂直方向（上下各 2 个方块）
                    for (int k = -RADIUS; k <= RADIUS; k++) {
                        // Example: facing north, clockwise is east, so i=1, j=-2, k=1 gives one
                        // block north, two west and one up from the center.
                        BlockPos targetPos = centerPos.relative(face, i).relative(face.getClockWise(), j).relative(Direction.UP, k);
                        // 跳过中心方块
                        if (targetPos.equals(centerPos)) continue;

                        BlockState targetState = world.getBlockState(targetPos);
                        // A negative destroy speed marks an unbreakable block, so such blocks are
                        // never added.
                        if (targetState.getDestroySpeed(world, targetPos) >= 0 && !targetState.isAir() && this.isEffectiveOnBlock(stack, targetState, player)) {
                            positions.add(targetPos);
                        }
                    }
                }
            }
        }
        return positions;
    }

    public boolean isEffectiveOnBlock(ItemStack stack, BlockState state, Player player) {
        // The stack must be a correct tool for drops on this state.
        boolean isCorrectTool = stack.getItem().isCorrectToolForDrops(stack, state);
        // It must also beat the base speed of 1.0. Blocks the tool would only mine at bare-hand
        // speed are left out even when they would drop.
        boolean isEffective = stack.getDestroySpeed(state) > 1.0F;
        return isCorrectTool && isEffective;
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // 继承父类行为，不做额外修改
        return super.mineBlock(stack, level, state, pos, entity);
    }
}
