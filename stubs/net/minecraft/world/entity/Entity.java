// Stand-in for Minecraft's Entity: position, rotation, motion and the flags the mod reads.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean shiftKeyDown;
    public boolean horizontalCollision;
    public boolean hurtMarked;
    public int invulnerableTime;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
    }

    /**
     * Movement is added to the position as is, with no block collision and no update of onGround
     * or horizontalCollision, unlike Minecraft, which clips the move against blocks and sets those
     * flags.
     */
    public void move(MoverType type, Vec3 movement) {
        position = position.add(movement);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    /**
     * partialTicks is ignored here, while Minecraft blends the previous and current rotation by
     * it.
     */
    public Vec3 getViewVector(float partialTicks) {
        return Vec3.directionFromRotation(xRot, yRot);
    }

    public Vec3 getLookAngle() {
        return getViewVector(1);
    }

    public Vec3 getEyePosition() {
        return position.add(0, type.getHeight() * 0.85, 0);
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Crouching follows the shift flag here; Minecraft checks the crouching pose.
     */
    public boolean isCrouching() {
        return shiftKeyDown;
    }

    /**
     * Always true in this stub; Minecraft gives false once the entity is removed.
     */
    public boolean isAlive() {
        return true;
    }

    /**
     * Always false here, unlike Minecraft, which compares teams.
     */
    public boolean isAlliedTo(Entity other) {
        return false;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    /**
     * Empty here, so no sound plays.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }
}
