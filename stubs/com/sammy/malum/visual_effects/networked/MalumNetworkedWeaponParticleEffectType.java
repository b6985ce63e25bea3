// Stand-in for Malum's MalumNetworkedWeaponParticleEffectType (particles are not drawn here).
package com.sammy.malum.visual_effects.networked;

import java.awt.Color;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import team.lodestar.lodestone.systems.network.WeaponParticleEffectType;

public class MalumNetworkedWeaponParticleEffectType {
    public MalumWeaponParticleEffectBuilder<WeaponParticleEffectType.WeaponParticleEffectData> createEffect() {
        return new MalumWeaponParticleEffectBuilder<>();
    }

    public static class MalumWeaponParticleEffectBuilder<T> {
        public MalumWeaponParticleEffectBuilder<T> originatesFrom(Entity entity) {
            return this;
        }

        public MalumWeaponParticleEffectBuilder<T> targets(Entity entity) {
            return this;
        }

        public MalumWeaponParticleEffectBuilder<T> color(Color color) {
            return this;
        }

        public MalumWeaponParticleEffectBuilder<T> upwardOffset(float offset) {
            return this;
        }

        public MalumWeaponParticleEffectBuilder<T> forwardOffset(float offset) {
            return this;
        }

        public MalumWeaponParticleEffectBuilder<T> horizontalOffset(float offset) {
            return this;
        }

        public MalumWeaponParticleEffectBuilder<T> mirroredRandomly(RandomSource random) {
            return this;
        }

        public MalumWeaponParticleEffectBuilder<T> verticalSlashRotation() {
            return this;
        }

        /**
         * spawn does nothing here, and every setter above ignores its argument. Malum, by
         * contrast, sends the effect out for clients to draw.
         */
        public void spawn(ServerLevel level) {
        }
    }
}
