/*
 * Binds a client-side renderer to each of seven mod entity types during NeoForge's renderer
 * registration, using the same renderer constructor for all of them. Any new entity type needs its
 * own call here.
 */
package com.brisarix.reverie_gear.setup;

import com.brisarix.reverie_gear.client.renderer.RF_NoopRenderer;
import com.brisarix.reverie_gear.registry.RFEntityRegistry;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * The annotation subscribes the static handlers to the mod event bus on the physical client only,
 * so a dedicated server never loads these renderer classes.
 */
@EventBusSubscriber(
        modid = "reverie_gear",
        bus = EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class RFClientSetup {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Calling get() is only valid once the entity types are registered, which holds by the
        // time RegisterRenderers fires.
        event.registerEntityRenderer(
                RFEntityRegistry.FIRE_DRAGON_BREATH_PROJECTILE.get(),
                RF_NoopRenderer::new
        );

        event.registerEntityRenderer(
                RFEntityRegistry.FIRE_DRAGON_BREATH_POOL.get(),
                RF_NoopRenderer::new
        );

        event.registerEntityRenderer(
                RFEntityRegistry.ICE_DRAGON_BREATH_PROJECTILE.get(),
                RF_NoopRenderer::new
        );

        event.registerEntityRenderer(
                RFEntityRegistry.ICE_DRAGON_BREATH_POOL.get(),
                RF_NoopRenderer::new
        );

        event.registerEntityRenderer(
                RFEntityRegistry.LIGHTNING_DRAGON_BREATH_PROJECTILE.get(),
                RF_NoopRenderer::new
        );

        event.registerEntityRenderer(
                RFEntityRegistry.LIGHTNING_DRAGON_BREATH_POOL.get(),
                RF_NoopRenderer::new
        );

        // The halberd entity is given the same renderer factory as the breath projectiles and
        // pools.
        event.registerEntityRenderer(
                RFEntityRegistry.PHANTOM_HALBERD.get(),
                RF_NoopRenderer::new
        );
    }
}
