// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /**
     * Always true here, ignoring the camera and frustum; Minecraft culls by distance and frustum.
     */
    public boolean shouldRender(T entity, Frustum camera, double camX, double camY, double camZ) {
        return true;
    }

    public abstract ResourceLocation getTextureLocation(T entity);
}
