// Stand-in for Minecraft's Blocks, each with the block tags the game's data gives it.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;

public class Blocks {
    private static final TagKey<Block> PAXEL = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("silentgear", "mineable/paxel"));
    public static final Block AIR = register("air", new Block(0));
    public static final Block STONE = register("stone", new Block(1.5f, BlockTags.MINEABLE_WITH_PICKAXE, PAXEL));
    public static final Block BEDROCK = register("bedrock", new Block(-1));
    public static final Block GLASS = register("glass", new Block(0.3f));
    public static final Block OAK_LOG = register("oak_log", new Block(2, BlockTags.LOGS, BlockTags.MINEABLE_WITH_AXE, PAXEL));
    /**
     * Leaves lack the hoe-mineable tag they have in Minecraft.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(0.2f, BlockTags.LEAVES));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
