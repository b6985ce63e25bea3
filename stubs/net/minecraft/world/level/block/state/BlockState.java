// Stand-in for Minecraft's BlockState (one state per block).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(TagKey<Block> tag) {
        return block.isIn(tag);
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return block.getDestroyTime();
    }

    /**
     * Treats every non-air, non-leaves block as sturdy on all faces, where Minecraft tests the
     * block's shape.
     */
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) {
        return !isAir() && !(block instanceof LeavesBlock);
    }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return new VoxelShape(isAir() ? 0 : 1);
    }
}
