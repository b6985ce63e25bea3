// Stand-in for Minecraft's Block: hardness and the block tags it is in; no loot, so nothing drops.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float destroyTime;
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    @SafeVarargs
    public Block(float destroyTime, TagKey<Block>... tags) {
        this.destroyTime = destroyTime;
        this.tags = Set.of(tags);
    }

    /**
     * Drops nothing here, unlike Minecraft, which spawns the block's loot.
     */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public float getDestroyTime() {
        return destroyTime;
    }

    public boolean isIn(TagKey<Block> tag) {
        return tags.contains(tag);
    }
}
