// Stand-in for Minecraft's LeavesBlock.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;

public class LeavesBlock extends Block {
    @SafeVarargs
    public LeavesBlock(float destroyTime, TagKey<Block>... tags) {
        super(destroyTime, tags);
    }
}
