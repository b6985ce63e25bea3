/*
 * Builds damage sources of the data-driven reverie_gear:shredder damage type, looking the type up
 * in the attacker's level registries on every call.
 */
package com.brisarix.reverie_gear.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public class RFDamageTypes {
  public static final ResourceKey<DamageType> SHREDDER_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE,
      ResourceLocation.fromNamespaceAndPath("reverie_gear", "shredder"));

  public static DamageSource causeShredderDamage(LivingEntity attacker) {
    // Both lookups throw if their entry is absent, for example when the shredder damage type is
    // not in the loaded registries.
    Holder<DamageType> damageType = attacker.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
        .getHolderOrThrow(SHREDDER_DAMAGE);
    // With this constructor, the attacker is both the direct entity and the causing entity of the
    // damage.
    return new DamageSource(damageType, attacker);
  }
}
