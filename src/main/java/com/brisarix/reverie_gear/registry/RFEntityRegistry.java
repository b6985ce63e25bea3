/*
 * Registers seven entity types in the reverie_gear namespace, each backed by RFPlaceholderEntity
 * in the MISC category. Each static holder is created during class initialization by the private
 * register, which only queues a supplier on REGISTRAR. The types are built when NeoForge fires
 * registration on the mod bus that register(IEventBus) attaches REGISTRAR to. That call must come
 * before registration runs, or the holders stay unbound.
 */
package com.brisarix.reverie_gear.registry;

import com.brisarix.reverie_gear.entity.RFPlaceholderEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RFEntityRegistry {
    /**
     * Every id created through this registrar is reverie_gear plus the name passed below.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRAR = DeferredRegister.create(Registries.ENTITY_TYPE, "reverie_gear");

    public static final DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> FIRE_DRAGON_BREATH_PROJECTILE = register("fire_dragon_breath_projectile");
    public static final DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> FIRE_DRAGON_BREATH_POOL = register("fire_dragon_breath_pool");
    public static final DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> ICE_DRAGON_BREATH_PROJECTILE = register("ice_dragon_breath_projectile");
    public static final DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> ICE_DRAGON_BREATH_POOL = register("ice_dragon_breath_pool");
    public static final DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> LIGHTNING_DRAGON_BREATH_PROJECTILE = register("lightning_dragon_breath_projectile");
    public static final DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> LIGHTNING_DRAGON_BREATH_POOL = register("lightning_dragon_breath_pool");
    public static final DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> PHANTOM_HALBERD = register("phantom_halberd");

    /**
     * Must be called once with the mod event bus; without it none of the holders above are ever
     * filled.
     */
    public static void register(IEventBus modEventBus) {
        REGISTRAR.register(modEventBus);
    }

    private static DeferredHolder<EntityType<?>, EntityType<RFPlaceholderEntity>> register(String name) {
        // The supplier runs at registration time. The name serves as both the registry path and
        // the argument to build.
        return REGISTRAR.register(name, () -> EntityType.Builder.<RFPlaceholderEntity>of(RFPlaceholderEntity::new, MobCategory.MISC).build(name));
    }
}
