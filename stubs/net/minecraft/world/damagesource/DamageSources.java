// Stand-in for Minecraft's DamageSources (the vanilla damage types the mod uses).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Holder<DamageType> playerAttack = Holder.direct(new DamageType("player", 0.1f));
    private final Holder<DamageType> mobAttack = Holder.direct(new DamageType("mob", 0.1f));
    private final Holder<DamageType> mobProjectile = Holder.direct(new DamageType("mob", 0.1f));

    public DamageSource playerAttack(Player player) {
        return new DamageSource(playerAttack, player);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(mobAttack, mob);
    }

    /**
     * Drops the projectile; Minecraft makes it the direct entity and the thrower the cause.
     */
    public DamageSource mobProjectile(Entity projectile, LivingEntity thrower) {
        return new DamageSource(mobProjectile, thrower);
    }
}
