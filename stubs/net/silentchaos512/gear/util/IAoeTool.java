// Stand-in for Silent Gear's IAoeTool.
package net.silentchaos512.gear.util;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public interface IAoeTool {
    HitResult rayTraceBlocks(Level world, Player player);

    List<BlockPos> getExtraBlocks(Level world, BlockHitResult rt, Player player, ItemStack stack);
}
