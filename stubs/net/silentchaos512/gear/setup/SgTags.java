// Stand-in for Silent Gear's SgTags.
package net.silentchaos512.gear.setup;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.silentchaos512.gear.SilentGear;

public class SgTags {
    public static class Blocks {
        public static final TagKey<Block> MINEABLE_WITH_PAXEL = TagKey.create(Registries.BLOCK, SilentGear.getId("mineable/paxel"));
    }
}
