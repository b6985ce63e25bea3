/*
 * A sneak-charged shield that doubles as a modular gear item, with its stats read from the stack's
 * gear properties. The charge state lives in a ChargeData component on the stack and is shared by
 * every method here. use starts the block only when the shield is not broken and not on cooldown.
 * releaseUsing, on a sneaking release, launches the player, stores a charge and starts the
 * cooldown. Each server tick, inventoryTick counts the charge down, keeps pushing the player and
 * calls checkChargeCollisions. A hit in hurtEnemy, a collision or breakage resets the charge to
 * EMPTY.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.registry.CataclysmDataComponents;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.client.ColorHandlers;
import net.silentchaos512.gear.client.util.GearClientHelper;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Shield behaviour comes from ShieldItem; durability, repair, enchanting, tooltips and attributes
 * are handed to the gear library helpers, and the dash mechanic is layered on top.
 */
public class RFGearShieldItem extends ShieldItem implements GearItem {
    /**
     * Held as a supplier so the gear type is looked up on each call rather than fixed when the
     * item is constructed.
     */
    private final Supplier<GearType> gearType;

    /**
     * Snapshot of one dash: whether it is running, the ticks left, the bonus damage, and the
     * per-tick horizontal push added to the player's motion.
     */
    public static record ChargeData(boolean active, int timer, float damage, double dx, double dz) {
        /**
         * Inactive state with zeroed values; every reset path writes this instead of null, so
         * readers only need to check active().
         */
        public static final ChargeData EMPTY = new ChargeData(false, 0, 0, 0, 0);

        /**
         * Persistent form of the component; all five fields are required, so saved data missing
         * any of them fails to decode.
         */
        public static final Codec<ChargeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.BOOL.fieldOf("active").forGetter(ChargeData::active),
                Codec.INT.fieldOf("timer").forGetter(ChargeData::timer),
                Codec.FLOAT.fieldOf("damage").forGetter(ChargeData::damage),
                Codec.DOUBLE.fieldOf("dx").forGetter(ChargeData::dx),
                Codec.DOUBLE.fieldOf("dz").forGetter(ChargeData::dz)).apply(instance, ChargeData::new));

        /**
         * Network form, encoding the same five fields in record order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ChargeData> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.BOOL,
                ChargeData::active,
                ByteBufCodecs.INT,
                ChargeData::timer,
                ByteBufCodecs.FLOAT,
                ChargeData::damage,
                ByteBufCodecs.DOUBLE,
                ChargeData::dx,
                ByteBufCodecs.DOUBLE,
                ChargeData::dz,
                ChargeData::new);
    }

    /**
     * Each new stack starts with an EMPTY charge component, so get() normally returns a value;
     * callers still null-check because the component can be removed.
     */
    public RFGearShieldItem(Supplier<GearType> gearType) {
        super(GearHelper.getBaseItemProperties()
                .stacksTo(1)
                .fireResistant()
                .component(CataclysmDataComponents.CHARGE_COMPONENT.get(), ChargeData.EMPTY));
        this.gearType = gearType;
    }

    @Override
    public GearType getGearType() {
        return gearType.get();
    }

    @Override
    public boolean isValidSlot(String slot) {
        // Accepts either hand, compared case-insensitively against the slot's name.
        return EquipmentSlot.MAINHAND.getName().equalsIgnoreCase(slot)
                || EquipmentSlot.OFFHAND.getName().equalsIgnoreCase(slot);
    }

    @Override
    public float getRepairModifier(ItemStack stack) {
        // Repair scaling uses the gear type's armor durability multiplier, the same factor used by
        // getMaxDamage.
        return getGearType().armorDurabilityMultiplier();
    }

    @Override
    public Collection<PartType> getRequiredParts() {
        // A shield must be built from a main part and a rod part.
        return ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get());
    }

    @Override
    public ItemColor getItemColors() {
        return ColorHandlers::getShieldColor;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext tooltipContext, List<Component> tooltip,
            TooltipFlag flagIn) {
        // The library's standard gear tooltip comes first, followed by the broken notice or the
        // dash description.
        GearClientHelper.addInformation(stack, tooltipContext, tooltip, flagIn);
        if (GearHelper.isBroken(stack)) {
            tooltip.add(Component.translatable("item.reverie_gear.flame_bulwark.broken")
                    .withStyle(ChatFormatting.RED, ChatFormatting.ITALIC));
        } else {
            tooltip.add(Component.translatable("item.reverie_gear.flame_bulwark.desc")
                    .withStyle(ChatFormatting.DARK_GREEN));
            tooltip.add(Component.translatable("item.reverie_gear.flame_bulwark.desc2")
                    .withStyle(ChatFormatting.DARK_GREEN));

            // Shows the values used by the dash: damage multiplier and speed multiplier, each
            // formatted to one decimal place (for example "1.5" and "3.0" at the default stats).
            float chargeDamage = getChargeDamageMultiplier(stack);
            float chargeSpeed = getChargeSpeedMultiplier(stack);

            tooltip.add(Component.translatable("item.reverie_gear.flame_bulwark.stats",
                    String.format("%.1f", chargeDamage),
                    String.format("%.1f", chargeSpeed))
                    .withStyle(ChatFormatting.GOLD));
        }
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
        // The incoming damage is clamped by the gear helper before it is stored.
        super.setDamage(stack, GearHelper.calcDamageClamped(stack, damage));
        if (GearHelper.isBroken(stack)) {
            // When the shield breaks, its gear data is recalculated and any running dash is
            // cancelled, so a broken shield cannot keep charging or deal bonus hits.
            GearData.recalculateGearData(stack, null);
            stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), ChargeData.EMPTY);
        }
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Durability is the ARMOR_DURABILITY property times the gear type multiplier, rounded; for
        // example, 100 × 1.5 gives 150.
        float armorDurability = GearData.getProperties(stack).getNumber(GearProperties.ARMOR_DURABILITY);
        return Math.round(getGearType().armorDurabilityMultiplier() * armorDurability);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, @Nullable T entity,
            Consumer<Item> onBroken) {
        return GearHelper.damageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The shield also glints while a dash is active, which gives a visible cue for the charge
        // state.
        return GearClientHelper.hasEffect(stack) || isChargeActive(stack);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The normal gear hit resolves first; its result is returned unchanged whatever the dash
        // does.
        boolean result = GearHelper.hurtEnemy(stack, target, attacker);

        if (!GearHelper.isBroken(stack) && attacker instanceof Player player) {
            ChargeData charge = stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get());
            if (charge != null && charge.active()) {
                // Clearing the invulnerability frames left by the main hit lets the extra charge
                // damage land in the same tick instead of being absorbed.
                target.invulnerableTime = 0;
                target.hurt(target.damageSources().playerAttack(player), charge.damage());
                // The dash is spent on its first melee hit.
                stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), ChargeData.EMPTY);
            }
        }
        return result;
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        GearHelper.postHurtEnemy(stack, target, attacker);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        return GearHelper.onBlockDestroyed(stack, worldIn, state, pos, entityLiving);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Gear library ticking runs on both sides; the dash logic below runs only on the server.
        GearHelper.inventoryTick(stack, worldIn, entityIn, itemSlot, isSelected);

        // 这里的代码只在服务端运行！
        if (!worldIn.isClientSide() && entityIn instanceof Player player) {
            // Identity comparison, so the dash only advances while this exact stack sits in a
            // hand; a stack left in another slot keeps its charge frozen.
            boolean isHolding = player.getMainHandItem() == stack || player.getOffhandItem() == stack;
            if (isHolding) {
                ChargeData charge = stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get());
                if (charge != null && charge.active()) {
                    int timer = charge.timer();

                    // The timer is decremented and written back before pushing; with a timer of 8,
                    // pushes happen on the ticks that store 7 down to 1, and the tick that stores
                    // 0 does not push.
                    if (timer > 0) { // 蓄力中 (Active)
                        // 更新计时器
                        stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(),
                                new ChargeData(true, timer - 1, charge.damage(), charge.dx(), charge.dz()));

                        if (timer - 1 > 0) { // 还没结束
                            // 持续施加冲刺力
                            Vec3 motion = player.getDeltaMovement();
                            // The stored dx/dz are added to the current motion each tick,
                            // accumulating on top of the initial push; vertical motion is left
                            // alone.
                            player.setDeltaMovement(motion.x + charge.dx(), motion.y,
                                    motion.z + charge.dz());
                            // Marks the velocity change for sending to the client, since the
                            // client does not simulate this server-side push itself.
                            player.hurtMarked = true;
                            checkChargeCollisions(stack, player);
                        }
                    } else { // 蓄力结束 (Inactive)
                        // A charge whose timer already reached 0 is cleared on the following tick.
                        stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), ChargeData.EMPTY);
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return GearClientHelper.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // A broken shield shows no blocking pose.
        if (GearHelper.isBroken(stack))
            return UseAnim.NONE;
        return UseAnim.BLOCK;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        if (GearHelper.isBroken(stack))
            return;

        // Sneaking when releasing triggers the dash; a release without sneaking, or while gliding,
        // just ends the block.
        if (entityLiving.isShiftKeyDown() && !entityLiving.isFallFlying()) {
            // 计算蓄力时间
            int useTicks = this.getUseDuration(stack, entityLiving) - timeLeft;
            int clampedTicks = Mth.clamp(useTicks, 1, 4);

            // 使用玩家视线方向计算冲刺力
            float yaw = entityLiving.getYRot();
            float pitch = entityLiving.getXRot();
            // Unit look vector from yaw and pitch, so dirLength is about 1; the horizontal
            // components shrink by cos(pitch), which means looking steeply up or down weakens the
            // dash.
            float dirX = -Mth.sin(yaw * Mth.DEG_TO_RAD) * Mth.cos(pitch * Mth.DEG_TO_RAD);
            float dirY = -Mth.sin(pitch * Mth.DEG_TO_RAD);
            float dirZ = Mth.cos(yaw * Mth.DEG_TO_RAD) * Mth.cos(pitch * Mth.DEG_TO_RAD);
            float dirLength = Mth.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);

            // 获取冲刺速度 (基于攻速)
            float chargeSpeed = getChargeSpeedMultiplier(stack);
            // At the default attack speed of 4, chargeSpeed is 3.0, so a full 4-tick charge gives
            // pushSpeed 3.0 × 4/6 = 2.0, and a 1-tick charge gives 0.5.
            float pushSpeed = chargeSpeed * (clampedTicks / 6.0F);

            // Only the horizontal components are kept; dirY is dropped, and lift comes from the
            // jump below instead.
            dirX = dirX * (pushSpeed / dirLength);
            dirZ = dirZ * (pushSpeed / dirLength);

            // 立即施加冲刺力
            entityLiving.push(dirX, 0.0, dirZ);

            // A grounded player is lifted by getChargeJumpHeight blocks through a
            // collision-checked move, so the dash does not scrape along the floor.
            if (entityLiving.onGround()) {
                float jumpHeight = getChargeJumpHeight(stack);
                entityLiving.move(MoverType.SELF, new Vec3(0, jumpHeight, 0));
            }

            // 记录冲刺状态，持续时间为蓄力时间的两倍
            float damagePerCharge = getChargeDamageMultiplier(stack);
            // Duration is twice the clamped charge (2 to 8 ticks), and the per-tick push is a
            // tenth of the launch vector; for example, a launch of 2.0 forward stores dz 0.2.
            stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(),
                    new ChargeData(true, clampedTicks * 2, damagePerCharge,
                            dirX * 0.1F,
                            dirZ * 0.1F));

            // 蓄力成功后消耗耐久
            if (!level.isClientSide) {
                // 消耗与蓄力时间成正比
                float attackDamage = GearData.getProperties(stack).getNumber(GearProperties.ATTACK_DAMAGE, 1.0f);
                // Cost is charge ticks × attack damage × 0.5, rounded and at least 1; for example,
                // 4 ticks at 6 damage costs 12 durability. The cast to ServerLevel is reached only
                // on the server.
                int durabilityCost = Math.round(clampedTicks * attackDamage * 0.5f);
                stack.hurtAndBreak(Math.max(1, durabilityCost), (ServerLevel) level, entityLiving, item -> {
                });
            }

            // 设置基于攻速的使用冷却时间，防止蓄力过于频繁
            if (!level.isClientSide && entityLiving instanceof Player player) {
                float attackSpeed = GearData.getProperties(stack).getNumber(GearProperties.ATTACK_SPEED, 4.0f);
                // The cooldown is 20 × 4/attackSpeed ticks: 20 at speed 4, 40 at speed 2. Speed is
                // floored at 0.1, so the longest cooldown is 800 ticks.
                int cooldown = Math.round(20.0f * (4.0f / Math.max(0.1f, attackSpeed))); // 攻速越快，冷却越短
                player.getCooldowns().addCooldown(this, cooldown);
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.getItemInHand(handIn);

        // Returning pass lets a broken shield neither block nor start a charge.
        if (GearHelper.isBroken(stack))
            return InteractionResultHolder.pass(stack);

        // 检查是否在冷却中
        if (playerIn.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.pass(stack);
        }

        playerIn.startUsingItem(handIn);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        if (GearHelper.isBroken(stack))
            return false;
        // A broken shield cannot block, because the shield actions are denied while it is broken.
        return ItemAbilities.DEFAULT_SHIELD_ACTIONS.contains(itemAbility);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // A large fixed duration, so holding never ends by itself and releaseUsing can derive the
        // held ticks from timeLeft.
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

    // Charge Logic
    private void checkChargeCollisions(ItemStack stack, Player player) {
        // The charge is read again because the caller has just replaced the component.
        ChargeData charge = stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get());
        if (charge == null || !charge.active())
            return;

        // A small box of 0.75 blocks on each side detects contact; only once something is touched
        // is the wider 3.5-block impact area searched.
        AABB collideBox = player.getBoundingBox().inflate(0.75, 0.75, 0.75);
        List<LivingEntity> entities = player.level().getEntitiesOfClass(LivingEntity.class, collideBox,
                e -> e != player && e.isAlive());

        if (!entities.isEmpty()) {
            AABB impactBox = player.getBoundingBox().inflate(3.5, 0.75, 3.5);
            List<LivingEntity> targets = player.level().getEntitiesOfClass(LivingEntity.class, impactBox,
                    e -> e != player && e.isAlive());

            // Every living non-ally in the impact area is hit, not just the entity touched; the
            // player is excluded by the filter.
            for (LivingEntity target : targets) {
                if (!target.isAlliedTo(player)) {
                    // 造成伤害和击退效果
                    float totalDamage = charge.damage() * 5.0F;
                    target.hurt(player.damageSources().mobProjectile(player, player), totalDamage);
                    // Knockback is twice the per-tick push horizontally, with a fixed upward
                    // component of 0.5.
                    target.push(charge.dx() * 2.0, 0.5, charge.dz() * 2.0);
                    target.playSound(SoundEvents.ANVIL_LAND, 1.5f, 0.8f);
                }
            }

            // 冲撞结束，停止玩家
            player.setDeltaMovement(0, 0, 0);
            player.hurtMarked = true; // 同步移动
            // One impact ends the dash, so targets are hit at most once per charge.
            stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), ChargeData.EMPTY);
        }

        // Hitting a wall ends the dash without dealing damage.
        if (player.horizontalCollision) {
            stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), ChargeData.EMPTY);
        }
    }

    // 检查冲刺状态
    private boolean isChargeActive(ItemStack stack) {
        // Treats a missing component as inactive.
        ChargeData charge = stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get());
        return charge != null && charge.active();
    }

    // 辅助方法
    private float getChargeSpeedMultiplier(ItemStack stack) {
        // 1 plus half the attack speed, at least 0.5; for example, attack speed 4 gives 3.0.
        float baseSpeed = 1.0f;
        float attackSpeedBonus = GearData.getProperties(stack).getNumber(GearProperties.ATTACK_SPEED, 4.0f) * 0.5f;
        return Math.max(0.5f, baseSpeed + attackSpeedBonus);
    }

    private float getChargeJumpHeight(ItemStack stack) {
        // One block plus 0.3 per point of armor toughness; for example, toughness 2 gives 1.6.
        return GearData.getProperties(stack).getNumber(GearProperties.ARMOR_TOUGHNESS, 0f) * 0.3f + 1.0f;
    }

    private float getChargeDamageMultiplier(ItemStack stack) {
        // 1.5 times attack damage, at least 1.0; for example, attack damage 4 gives 6.0.
        float attackDamage = GearData.getProperties(stack).getNumber(GearProperties.ATTACK_DAMAGE, 1.0f);
        return Math.max(1.0f, attackDamage * 1.5f);
    }
}
