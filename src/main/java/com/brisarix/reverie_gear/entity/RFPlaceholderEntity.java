/*
 * Minimal entity that adds no synced data and writes or reads no extra save data; each of its
 * three overrides is empty, so all of its state is what the base Entity class already keeps.
 */
package com.brisarix.reverie_gear.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class RFPlaceholderEntity extends Entity {
    public RFPlaceholderEntity(EntityType<? extends RFPlaceholderEntity> type, Level level) {
        super(type, level);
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
}
