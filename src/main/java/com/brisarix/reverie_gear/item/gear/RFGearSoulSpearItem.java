/*
 * Implements a spear weapon assembled from modular gear parts, with stats, durability and repair
 * taken from gear helper calls, plus two charged abilities. Holding use and then releasing does
 * one of two things: while sneaking, it raises spiral branches of phantom halberd entities around
 * the user; otherwise, it launches a rush that boosts the player along the view and stores a rush
 * record on the stack. Each server inventory tick while the stack is held counts that record down,
 * pushes the player, hits entities ahead and spawns halberds on even timer values. A melee hit
 * during an active rush deals bonus damage and clears the record. Halberds are built through a
 * constructor found by reflection and kept in a static field shared by all instances.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.registry.CataclysmDataComponents;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.item.GearWeapon;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.client.ColorHandlers;
import net.silentchaos512.gear.client.util.GearClientHelper;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

import org.jetbrains.annotations.Nullable;

public class RFGearSoulSpearItem extends Item implements GearWeapon {
    /**
     * Memoized so the part registry entries are resolved on first request rather than at class
     * load; the gear needs both a main part and a rod.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get()));

    private final Supplier<GearType> gearType;

    /**
     * Rush state kept as a data component on the stack: whether it is active, ticks remaining,
     * bonus damage, and a horizontal step added to the player's velocity each tick, which is also
     * doubled for knockback. EMPTY means no rush.
     */
    public record RushData(boolean active, int timer, float damage, double dx, double dz) {
        public static final RushData EMPTY = new RushData(false, 0, 0, 0, 0);
        /**
         * These field names are the saved keys, so renaming one stops existing stacks from loading
         * their rush state.
         */
        public static final Codec<RushData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.BOOL.fieldOf("active").forGetter(RushData::active),
                Codec.INT.fieldOf("timer").forGetter(RushData::timer),
                Codec.FLOAT.fieldOf("damage").forGetter(RushData::damage),
                Codec.DOUBLE.fieldOf("dx").forGetter(RushData::dx),
                Codec.DOUBLE.fieldOf("dz").forGetter(RushData::dz)
        ).apply(instance, RushData::new));

        /**
         * The network field order must match the record's constructor order, since composite
         * passes the decoded values positionally.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, RushData> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.BOOL, RushData::active,
                ByteBufCodecs.INT, RushData::timer,
                ByteBufCodecs.FLOAT, RushData::damage,
                ByteBufCodecs.DOUBLE, RushData::dx,
                ByteBufCodecs.DOUBLE, RushData::dz,
                RushData::new
        );
    }

    public RFGearSoulSpearItem(Supplier<GearType> gearType) {
        // Every new stack starts with the empty rush record; the null checks further down still
        // cover stacks that lack the component.
        super(GearHelper.getBaseItemProperties()
                .stacksTo(1)
                .fireResistant()
                .component(CataclysmDataComponents.RUSH_COMPONENT.get(), RushData.EMPTY)
        );
        this.gearType = gearType;

        initConstructor();
    }

    // Resolves the Cataclysm phantom halberd constructor by reflection
    private void initConstructor() {
        try {
            // The field is static, so the lookup runs only until it succeeds. If the class cannot
            // be loaded, the exception is printed, the field stays null, and createPhantomHalberd
            // later returns null, so the abilities spawn no halberds.
            if (phantomHalberdConstructor == null) {
                Class<?> clazz = Class.forName("com.github.L_Ender.cataclysm.entity.projectile.Phantom_Halberd_Entity");
                // The parameter types must match the target constructor exactly, in the order
                // createPhantomHalberd passes them: level, x, y, z, rotation, delay, owner,
                // damage.
                phantomHalberdConstructor = clazz.getConstructor(Level.class, double.class, double.class, double.class, float.class, int.class, LivingEntity.class, float.class);
                phantomHalberdConstructor.setAccessible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public GearType getGearType() {
        return this.gearType.get();
    }

    @Override
    public Collection<PartType> getRequiredParts() {
        return REQUIRED_PARTS.get();
    }

    @Override
    public boolean isValidSlot(String slot) {
        // Accepts either hand's slot name, ignoring case.
        return (EquipmentSlot.MAINHAND.getName().equalsIgnoreCase(slot) || EquipmentSlot.OFFHAND.getName().equalsIgnoreCase(slot));
    }

    @Override
    public float getRepairModifier(ItemStack stack) {
        return getGearType().armorDurabilityMultiplier();
    }

    public ItemColor getItemColors() {
        return ColorHandlers::getShieldColor;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        GearClientHelper.addInformation(stack, context, tooltip, tooltipFlag);
        tooltip.add(Component.translatable("item.reverie_gear.soul_spear.desc").withStyle(ChatFormatting.DARK_GREEN));
        tooltip.add(Component.translatable("item.reverie_gear.soul_spear.desc2").withStyle(ChatFormatting.DARK_GREEN));
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        GearHelper.addAttributeModifiers(stack, builder, true);
        return builder.build();
    }

    @Override
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        return GearHelper.getIsRepairable(toRepair, repair);
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return GearHelper.getEnchantmentValue(stack);
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        // Passes the inherited setDamage as a callback so the helper can store its final value
        // through the normal item path.
        GearHelper.setDamage(stack, damage, (s, d) -> super.setDamage(s, d));
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        float durability = GearData.getProperties(stack).getNumber(GearProperties.ARMOR_DURABILITY);
        // Scales the gear's durability stat by the type multiplier and rounds it, for example 200
        // × 1.5 = 300 uses.
        return Math.round(this.getGearType().armorDurabilityMultiplier() * durability);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, @Nullable T entity, Consumer<Item> onBroken) {
        return GearHelper.damageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The glint also shows while a rush is active, as a visual cue for the pending bonus hit.
        return GearClientHelper.hasEffect(stack) || isRushActive(stack);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = GearHelper.hurtEnemy(stack, target, attacker);
        if (!GearHelper.isBroken(stack)) {
            if (attacker instanceof Player player) {
                RushData rush = stack.get(CataclysmDataComponents.RUSH_COMPONENT.get());

                if (rush != null && rush.active()) {
                    // Clears the hurt cooldown left by the normal hit just dealt, so the bonus
                    // damage below is not absorbed by it.
                    target.invulnerableTime = 0;

                    target.hurt(target.damageSources().playerAttack(player), rush.damage());
                    target.push(rush.dx() * 2.0D, 0.5D, rush.dz() * 2.0D);
                    // Resetting the record ends the rush, so the bonus applies to only one melee
                    // hit.
                    stack.set(CataclysmDataComponents.RUSH_COMPONENT.get(), RushData.EMPTY);
                }
            }
        }
        return result;
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        GearHelper.postHurtEnemy(stack, target, attacker);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level world, BlockState state, BlockPos pos, LivingEntity entity) {
        return GearHelper.onBlockDestroyed(stack, world, state, pos, entity);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        GearHelper.inventoryTick(stack, world, entity, slot, selected);

        if (!world.isClientSide() && entity instanceof Player player) {
            // Compares by identity, so only this exact stack counts. While it is not in a hand,
            // the rush record is left untouched and resumes once it is held again.
            boolean isHolding = player.getMainHandItem() == stack || player.getOffhandItem() == stack;

            if (isHolding) {
                RushData rush = stack.get(CataclysmDataComponents.RUSH_COMPONENT.get());
                if (rush != null && rush.active()) {
                    int remainingTime = rush.timer();
                    // Trace with timer 20: stored as 19, the player is pushed and a halberd spawns
                    // because 20 is even. When the timer reaches 1, it is stored as 0 with no
                    // push. On the next tick, 0 resets the record to EMPTY. That gives 19 pushes
                    // and 10 halberds.
                    if (remainingTime > 0) {
                        stack.set(CataclysmDataComponents.RUSH_COMPONENT.get(), new RushData(true, remainingTime - 1, rush.damage(), rush.dx(), rush.dz()));

                        if (remainingTime - 1 > 0) {
                            Vec3 motion = player.getDeltaMovement();
                            player.setDeltaMovement(motion.x + rush.dx(), motion.y, motion.z + rush.dz());
                            // Marks the player so the server sends the changed velocity to the
                            // client.
                            player.hurtMarked = true;
                            checkRushCollisions(stack, player);

                            // Parity is checked on the value before the decrement.
                            if (remainingTime % 2 == 0) {
                                spawnRushHalberd(player, remainingTime);
                            }
                        }
                    } else {
                        stack.set(CataclysmDataComponents.RUSH_COMPONENT.get(), RushData.EMPTY);
                    }
                }
            }
        }
    }

    private void spawnRushHalberd(Player player, int timer) {
        Level level = player.level();
        if (level.isClientSide) return;

        // The ground search runs from two blocks above the feet down to three blocks below the
        // floored feet, and spawnHalberd allows one level more.
        double headY = player.getY() + 2.0D;
        int lowestY = Mth.floor(player.getY()) - 3;

        // Converts the yaw, turned by 90 degrees, to radians; the remaining timer becomes the
        // spawn delay.
        float yawRadians = (float) Math.toRadians(90.0F + player.getYRot());

        spawnHalberd(level, player, player.getX(), player.getZ(), lowestY, headY, yawRadians, timer);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return GearClientHelper.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // A broken stack shows no blocking pose while in use.
        if (GearHelper.isBroken(stack)) return UseAnim.NONE;
        return UseAnim.BLOCK;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (GearHelper.isBroken(stack)) return;

        if (entity instanceof Player player) {
            // Ticks held, because the use duration starts at 72000 and timeLeft counts down from
            // it.
            int chargeTime = this.getUseDuration(stack, entity) - timeLeft;

            // Sneaking ignores charge time: 7 branches of 5 halberds give 35 spots, and a 100 tick
            // cooldown follows.
            if (entity.isShiftKeyDown()) {
                int cooldown = 100;
                strikeWindmillHalberd(level, player, 7, 5, 1.0D, 1.0D, 0.2D, 1);
                if (!level.isClientSide) {
                    player.getCooldowns().addCooldown(this, cooldown);
                }
            } else {
                // Capped at 60 ticks. A charge of zero, meaning an immediate release, does nothing
                // and adds no cooldown.
                int charge = Mth.clamp(chargeTime, 0, 60);

                if (charge > 0) {
                    // Example at charge 60: speed is 6.0, so the normalized view is scaled by 6
                    // horizontally and 0.9 vertically, with an extra 0.2 upward when on the
                    // ground.
                    float speed = 0.1F * charge;
                    Vec3 boost = player.getDeltaMovement().add(player.getViewVector(1F).normalize().multiply(speed, speed * 0.15F, speed));
                    entity.setDeltaMovement(boost.add(0, entity.onGround() ? 0.2d : 0d, 0));

                    float rushDamage = getRushDamageMultiplier(stack);

                    Vec3 look = player.getLookAngle();
                    // Integer halving: a charge of 1 gives timer 0, which the next held tick turns
                    // into EMPTY without any push. The per-tick step is one tenth of the look
                    // vector's x and z.
                    stack.set(CataclysmDataComponents.RUSH_COMPONENT.get(), new RushData(true, charge / 2, rushDamage, look.x * 0.1, look.z * 0.1));

                    if (!level.isClientSide) {
                        player.getCooldowns().addCooldown(this, 100);
                    }
                }
            }
        }
    }

    private void strikeWindmillHalberd(Level level, LivingEntity player, int numberOfBranches, int halberdsPerBranch, double initialRadius, double radiusIncrement, double curveFactor, int delay) {
        // With 7 branches, consecutive branches start about 0.898 radians apart.
        float angleIncrement = (float) (2 * Math.PI / numberOfBranches);
        for (int branch = 0; branch < numberOfBranches; branch++) {
            float baseAngle = angleIncrement * branch;
            for (int i = 0; i < halberdsPerBranch; i++) {
                double currentRadius = initialRadius + i * radiusIncrement;
                // Each step outward along a branch adds the branch spacing, divided by the initial
                // radius, plus the curve factor. With radius 1.0 and curve 0.2, each step turns
                // about 1.098 radians, which bends the branch into a spiral.
                float currentAngle = (float) (baseAngle + i * angleIncrement / initialRadius + (float) (i * curveFactor));

                double xOffset = currentRadius * Math.cos(currentAngle);
                double zOffset = currentRadius * Math.sin(currentAngle);
                double spawnX = player.getX() + xOffset;
                double spawnY = player.getY() + 0.3D;
                double spawnZ = player.getZ() + zOffset;

                // The inner halberd waits 1 tick and the outermost waits 5, so the strike spreads
                // outward.
                int halberdDelay = delay * (i + 1);

                double deltaX = level.getRandom().nextGaussian() * 0.007D;
                double deltaY = level.getRandom().nextGaussian() * 0.007D;
                double deltaZ = level.getRandom().nextGaussian() * 0.007D;

                // releaseUsing runs on both sides: the client only draws soul fire particles at
                // each spot, while the server spawns the entities.
                if (level.isClientSide) {
                    level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, spawnX, spawnY, spawnZ, deltaX, deltaY, deltaZ);
                } else {
                    // The ground search runs from 3 blocks above down to 5 blocks below the user's
                    // feet.
                    spawnHalberd(level, player, spawnX, spawnZ, player.getY() - 5.0D, player.getY() + 3.0D, currentAngle, halberdDelay);
                }
            }
        }
    }

    private static Constructor<?> phantomHalberdConstructor;

    /**
     * Returns null on any failure, including a constructor that was never found, so callers must
     * check the result.
     */
    private Entity createPhantomHalberd(Level level, double x, double y, double z, float rotation, int delay, LivingEntity player, float damage) {
        try {
            return (Entity) phantomHalberdConstructor.newInstance(level, x, y, z, rotation, delay, player, damage);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Searches downward from maxY for a sturdy surface to place the halberd on
    private void spawnHalberd(Level level, LivingEntity player, double x, double z, double minY, double maxY, float rotation, int delay) {
        // Steps down one block at a time from maxY. It stops at the first position whose block
        // below has a sturdy top face, and raises the spawn height by the top of any collision
        // shape at that position, for example 0.5 for a bottom slab. If no surface is found,
        // nothing spawns.
        BlockPos pos = BlockPos.containing(x, maxY, z);
        boolean found = false;
        double topOffset = 0.0D;

        do {
            BlockPos below = pos.below();
            BlockState state = level.getBlockState(below);
            if (state.isFaceSturdy(level, below, Direction.UP)) {
                if (!level.isEmptyBlock(pos)) {
                    BlockState headState = level.getBlockState(pos);
                    VoxelShape collisionShape = headState.getCollisionShape(level, pos);
                    if (!collisionShape.isEmpty()) {
                        topOffset = collisionShape.max(Direction.Axis.Y);
                    }
                }
                found = true;
                break;
            }
            pos = pos.below();
        } while (pos.getY() >= Mth.floor(minY) - 1);

        if (found) {
            // Damage is twice the attack damage of whichever hand holds this item, checking the
            // main hand first. The default stat of 1 gives 2.
            float damage = GearData.getProperties(player.getMainHandItem().is(this) ? player.getMainHandItem() : player.getOffhandItem()).getNumber(GearProperties.ATTACK_DAMAGE, 1.0f) * 2.0f;

            Entity halberd = createPhantomHalberd(level, x, pos.getY() + topOffset, z, rotation, delay, player, damage);
            if (halberd != null) {
                // setYRot takes degrees, while rotation is in radians.
                halberd.setYRot(rotation * Mth.RAD_TO_DEG);
                level.addFreshEntity(halberd);
            }
        }
    }

    private void checkRushCollisions(ItemStack stack, Player player) {
        RushData rush = stack.get(CataclysmDataComponents.RUSH_COMPONENT.get());
        if (rush == null || !rush.active()) return;

        // Adding 90 degrees to the yaw makes the cos and sin give the facing direction on x and z,
        // so the box stretches 3 blocks ahead of the player.
        double yaw = Math.toRadians(player.getYRot() + 90.0F);
        double xExpand = 3.0 * Math.cos(yaw);
        double zExpand = 3.0 * Math.sin(yaw);

        AABB attackRange = player.getBoundingBox().expandTowards(xExpand, 0.0, zExpand);
        // Excludes the rushing player and dead entities.
        List<LivingEntity> targets = player.level().getEntitiesOfClass(LivingEntity.class, attackRange,
                (e) -> e != player && e.isAlive());

        if (targets.isEmpty()) return;

        for (LivingEntity target : targets) {
            if (!target.isAlliedTo(player)) {
                // Triple the rush damage on every tick a target stays in range. For example,
                // attack 8 gives rush damage 12, so each hit is 36.
                float totalDamage = rush.damage() * 3.0F;
                target.hurt(player.damageSources().mobAttack(player), totalDamage);
                target.push(rush.dx() * 2.0D, 0.3D, rush.dz() * 2.0D);
                target.playSound(SoundEvents.PHANTOM_BITE, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (GearHelper.isBroken(stack)) {
            return InteractionResultHolder.pass(stack);
        }

        // While on cooldown the use passes, so no charge can begin.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.pass(stack);
        }

        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        // Players in creative mode cannot break blocks with this item.
        return !player.isCreative();
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        float baseSpeed = 15.0F;
        float gearSpeed = GearHelper.getDestroySpeed(stack, state);
        // Axe-mineable blocks break at least at speed 15; every other block uses the gear speed
        // alone.
        return state.is(BlockTags.MINEABLE_WITH_AXE) ? Math.max(baseSpeed, gearSpeed) : gearSpeed;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Long enough that holding use never ends on its own, which gives releaseUsing an
        // open-ended charge count.
        return 72000;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        return GearHelper.getBarWidth(stack);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return GearHelper.getBarColor(stack);
    }

    private boolean isRushActive(ItemStack stack) {
        RushData rush = stack.get(CataclysmDataComponents.RUSH_COMPONENT.get());
        return rush != null && rush.active();
    }

    /**
     * One plus half the attack speed stat, with a floor of 0.5. The stat default of 4 gives 3.
     */
    private float getRushSpeedMultiplier(ItemStack stack) {
        float baseSpeed = 1.0F;
        float attackSpeedBonus = GearData.getProperties(stack).getNumber(GearProperties.ATTACK_SPEED, 4.0F) * 0.5F;
        return Math.max(0.5F, baseSpeed + attackSpeedBonus);
    }

    private float getRushDamageMultiplier(ItemStack stack) {
        float attackDamage = GearData.getProperties(stack).getNumber(GearProperties.ATTACK_DAMAGE, 1.0F);
        // One and a half times attack damage, with a floor of 1. Attack 8 gives 12, and attack 0.5
        // gives 0.75, which is raised to 1.
        return Math.max(1.0F, attackDamage * 1.5F);
    }
}
