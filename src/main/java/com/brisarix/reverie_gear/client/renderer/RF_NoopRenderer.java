/*
 * Renders entities as nothing: shouldRender always returns false, so the entity is culled before
 * any drawing happens. getTextureLocation returns the vanilla empty block texture only because the
 * base class requires one.
 */
package com.brisarix.reverie_gear.client.renderer;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class RF_NoopRenderer<T extends Entity> extends EntityRenderer<T> {
    public RF_NoopRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public boolean shouldRender(T pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return ResourceLocation.withDefaultNamespace("textures/block/empty.png");
    }
}
