// Stand-in for L_Ender's Cataclysm Phantom_Halberd_Entity: a halberd that rises at a spot after a delay.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Phantom_Halberd_Entity extends Entity {
    public static final EntityType<Phantom_Halberd_Entity> TYPE = EntityType.Builder.<Phantom_Halberd_Entity>of(null, MobCategory.MISC).sized(0.5f, 2.5f).build("phantom_halberd");
    private final float damage;

    /**
     * This stub drops warmupDelayTicks and caster and never ticks, unlike Cataclysm's entity,
     * which waits out the delay and then strikes.
     */
    public Phantom_Halberd_Entity(Level level, double x, double y, double z, float yRot, int warmupDelayTicks, LivingEntity caster, float damage) {
        super(TYPE, level);
        this.damage = damage;
        setPos(x, y, z);
        setYRot(yRot * Mth.RAD_TO_DEG);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    public float getDamage() {
        return damage;
    }
}
