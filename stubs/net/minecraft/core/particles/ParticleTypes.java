// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions SOUL_FIRE_FLAME = new ParticleOptions() {
    };
    public static final ParticleOptions SOUL = new ParticleOptions() {
    };
}
