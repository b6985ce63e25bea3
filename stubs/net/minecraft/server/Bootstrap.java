// Stand-in for Minecraft's Bootstrap: fills the built-in registries.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void bootStrap() {
        // Merely loads classes; Minecraft's bootstrap does much more.
        List.of(DataComponents.DAMAGE, MobEffects.POISON, Attributes.ARMOR, Blocks.AIR, Items.AIR);
    }
}
