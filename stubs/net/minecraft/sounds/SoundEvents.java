// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ANVIL_LAND = create("block.anvil.land");
    public static final SoundEvent PHANTOM_BITE = create("entity.phantom.bite");
    public static final SoundEvent PLAYER_ATTACK_SWEEP = create("entity.player.attack.sweep");
    public static final SoundEvent PLAYER_ATTACK_STRONG = create("entity.player.attack.strong");
    public static final SoundEvent PLAYER_LEVELUP = create("entity.player.levelup");

    /**
     * Builds an unregistered event; Minecraft registers each one.
     */
    private static SoundEvent create(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
