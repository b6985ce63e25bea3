/*
 * Makes a Silent Gear pickaxe-based tool that also works as a weapon, a tree feller and an area
 * miner. On a hit, hurtEnemy lets the superclass act first and then, for an unbroken tool held by
 * a player, plays slash particles and a sound on the server. It deals half-damage sweep hits to
 * nearby non-allied entities unless the hidden blade necklace is worn as a curio, then applies one
 * of eight equally likely outcomes. On mining, mineBlock either breaks connected logs and leaves
 * recursively or breaks the 26 blocks around the mined one. A static mob-effect cache is filled
 * once, by the first constructor call, and is shared by every instance.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.Utils.RFUtils;
import com.brisarix.reverie_gear.Utils.gear.RFGearHelper;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.sammy.malum.registry.common.MalumAttributes;
import com.sammy.malum.registry.common.MalumParticleEffectTypes;
import com.sammy.malum.registry.common.item.MalumItems;
import com.sammy.malum.visual_effects.networked.MalumNetworkedWeaponParticleEffectType;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.awt.Color;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.item.GearWeapon;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.client.ColorHandlers;
import net.silentchaos512.gear.client.util.GearClientHelper;
import net.silentchaos512.gear.client.util.GearColorUtils;
import net.silentchaos512.gear.core.component.GearPropertiesData;
import net.silentchaos512.gear.item.gear.GearPickaxeItem;
import net.silentchaos512.gear.setup.SgTags;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

import team.lodestar.lodestone.helpers.CurioHelper;
import team.lodestar.lodestone.helpers.SoundHelper;
import team.lodestar.lodestone.systems.network.WeaponParticleEffectType;

/**
 * 破晓重型斧 - 横扫攻击、命中随机特效、3x3x3 范围挖掘与整树砍伐
 *
 * 特效列表 (每次命中随机选择一种, 含无效果):
 * 额外溅射伤害(30%), 负面效果, 真实伤害(最大生命10%), 自愈(5%), 增益, 击飞(Y轴1.2), 额外伤害(10%)
 */
public class RFGearFuriosoItem extends GearPickaxeItem implements GearWeapon {
    /**
     * Memoized so the part types are looked up on the first call rather than at class load; the
     * list holds the MAIN and ROD part types.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get()));
    /**
     * Kept so getGearType can resolve the supplier on each call; canPerformAction depends on it
     * through getGearType.
     */
    private final Supplier<GearType> gearType;
    /**
     * One generator shared by every instance; getRandomEffect draws from it on each qualifying
     * hit.
     */
    private static final Random RANDOM = new Random();

    // 特效类型枚举
    private enum EffectType {
        /**
         * getRandomEffect picks uniformly from values(), so with these eight constants each has a
         * 1 in 8 chance; adding or removing a constant changes every probability.
         */
        EXTRA_DAMAGE,      // 1. 额外溅射伤害: 攻击伤害30%
        APPLY_DEBUFF,      // 2. 施加负面效果: 随机debuff
        TRUE_DAMAGE,       // 3. 真实伤害: 10% 最大生命
        HEAL_SELF,         // 4. 自愈: 恢复5%生命
        APPLY_BUFF,        // 5. 施加增益: 随机Buff
        KNOCKBACK,         // 6. 击飞: Y轴推力1.2
        EXTRA_PERCENT,     // 7. 额外百分比伤害: 10% 攻击伤害
        /**
         * applyEffect's switch has no case for NONE, so rolling it applies nothing.
         */
        NONE               // 无效果
    }

    /**
     * The supplier is passed to the superclass and also stored, so both sides resolve the same
     * gear type.
     */
    public RFGearFuriosoItem(Supplier<GearType> gearType) {
        super(gearType);
        this.gearType = gearType;
        // The cache is static, so only the first construction fills it; the lists reflect the
        // effect registry as it stands at that moment.
        initEffectCache();
    }

    // 缓存效果列表
    private static List<Holder<MobEffect>> allEffects = null;
    /**
     * The three lists are assigned together, so the null check on allEffects alone decides whether
     * all three are built.
     */
    private static List<Holder<MobEffect>> harmfulEffects = null;
    private static List<Holder<MobEffect>> beneficialEffects = null;

    /**
     * Collects every registered effect holder, then filters it into HARMFUL and BENEFICIAL lists;
     * effects of any other category appear only in allEffects.
     */
    private static void initEffectCache() {
        if (allEffects == null) {
            allEffects = BuiltInRegistries.MOB_EFFECT.holders()
                    .collect(Collectors.toList());
            harmfulEffects = allEffects.stream()
                    .filter(h -> h.value().getCategory() == MobEffectCategory.HARMFUL)
                    .collect(Collectors.toList());
            beneficialEffects = allEffects.stream()
                    .filter(h -> h.value().getCategory() == MobEffectCategory.BENEFICIAL)
                    .collect(Collectors.toList());
        }
    }


    /**
     * 设置可挖掘的方块类型 - 使用 MINEABLE_WITH_PAXEL 标签
     */
    @Override
    public TagKey<Block> getToolBlockSet(GearPropertiesData gearData) {
        // The same paxel tag is returned whatever the gear data holds.
        return SgTags.Blocks.MINEABLE_WITH_PAXEL;
    }

    /**
     * 获取装备类型
     *
     * @see #RFGearFuriosoItem(Supplier)
     */
    @Override
    public GearType getGearType() {
        // The supplier is resolved on every call rather than cached.
        return this.gearType.get();
    }

    /**
     * 获取所需的零部件类型列表
     */
    @Override
    public Collection<PartType> getRequiredParts() {
        return REQUIRED_PARTS.get();
    }

    /**
     * 验证装备是否位于指定装备位置有效
     */
    @Override
    public boolean isValidSlot(String slot) {
        // The slot name is compared to the main hand name ignoring case, so "MainHand" matches
        // while any other slot name returns false.
        return EquipmentSlot.MAINHAND.getName().equalsIgnoreCase(slot);
    }

    /**
     * 获取物品颜色处理器
     */
    public ItemColor getItemColors() {
        // The shield color handler is reused to tint this item.
        return ColorHandlers::getShieldColor;
    }

    /**
     * 添加鼠标悬停Tooltip
     */
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Silent Gear's standard gear information is added first, then the two translated
        // description lines follow it in dark green and gold.
        GearClientHelper.addInformation(stack, context, list, tooltipFlag);
        list.add(Component.translatable("item.reverie_gear.furioso.desc").withStyle(ChatFormatting.DARK_GREEN));
        list.add(Component.translatable("item.reverie_gear.furioso.desc2").withStyle(ChatFormatting.GOLD));
    }

    /**
     * 检查是否可以执行工具动作
     */
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        // A broken tool can perform no ability at all; otherwise the answer comes from the gear
        // type.
        if (GearHelper.isBroken(stack))
            return false;
        return this.getGearType().canPerformAction(itemAbility);
    }

    public InteractionResult useOn(UseOnContext context) {
        // Broken tools and crouching players get PASS; with no player in the context, the crouch
        // test is skipped.
        if (GearHelper.isBroken(context.getItemInHand()) || (context.getPlayer() != null && context.getPlayer().isCrouching()))
            return InteractionResult.PASS;
        // Silent Gear's own use handling gets the first chance; only when it passes does the click
        // fall back to the netherite axe's right-click behavior, wrapped so a break is checked
        // afterwards.
        InteractionResult result = GearHelper.onItemUse(context);
        if (result == InteractionResult.PASS) {
            return GearHelper.useAndCheckBroken(context, Items.NETHERITE_AXE::useOn);
        }
        return result;
    }

    /**
     * 获取默认属性修改器 - 应用装备属性
     */
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        // Starts with Silent Gear's standard modifiers for the stack; every extra below is added
        // for the main hand only and only when positive.
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        GearHelper.addAttributeModifiers(stack, builder, true);

        EquipmentSlotGroup equipGroup = EquipmentSlotGroup.MAINHAND;
        // One identifier is shared by every extra modifier added below.
        ResourceLocation id = ResourceLocation.withDefaultNamespace("furioso_armor");

        // Armor is added as a flat value; a missing property reads as 0 and adds nothing.
        float armor = GearData.getProperties(stack).getNumber(GearProperties.ARMOR, 0);
        if (armor > 0) {
            builder.add(Attributes.ARMOR, new AttributeModifier(id, armor, AttributeModifier.Operation.ADD_VALUE), equipGroup);
        }

        // Toughness is quartered, so a property of 8 gives +2 toughness.
        float toughness = GearData.getProperties(stack).getNumber(GearProperties.ARMOR_TOUGHNESS, 0) / 4;
        if (toughness > 0) {
            builder.add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, toughness, AttributeModifier.Operation.ADD_VALUE), equipGroup);
        }

        // Knockback resistance is divided by 10, so a property of 5 gives +0.5.
        float knockbackResist = GearData.getProperties(stack).getNumber(GearProperties.KNOCKBACK_RESISTANCE, 0) / 10;
        if (knockbackResist > 0) {
            builder.add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, knockbackResist, AttributeModifier.Operation.ADD_VALUE), equipGroup);
        }

        // Iron's Spells 魔法属性
        float spellPower = RFGearHelper.getSpellPower(stack);
        // Spell power, spell resist and mana regen come from RFGearHelper and are each added as
        // flat Iron's Spells attribute bonuses.
        if (spellPower > 0) {
            builder.add(AttributeRegistry.SPELL_POWER, new AttributeModifier(id, spellPower, AttributeModifier.Operation.ADD_VALUE), equipGroup);
        }

        float spellResist = RFGearHelper.getSpellResist(stack);
        if (spellResist > 0) {
            builder.add(AttributeRegistry.SPELL_RESIST, new AttributeModifier(id, spellResist, AttributeModifier.Operation.ADD_VALUE), equipGroup);
        }

        float manaRegen = RFGearHelper.getManaRegen(stack);
        if (manaRegen > 0) {
            builder.add(AttributeRegistry.MANA_REGEN, new AttributeModifier(id, manaRegen, AttributeModifier.Operation.ADD_VALUE), equipGroup);
        }

        // Malum 属性
        float geasLimit = RFGearHelper.getGeasLimitBonus(stack);
        // The geas limit bonus from RFGearHelper is added as a flat Malum attribute.
        if (geasLimit > 0) {
            builder.add(MalumAttributes.GEAS_LIMIT, new AttributeModifier(id, geasLimit, AttributeModifier.Operation.ADD_VALUE), equipGroup);
        }

        float healingMult = RFGearHelper.getHealingReceivedMultiplier(stack);
        if (healingMult > 0) {
            // Unlike the others, this one is ADD_MULTIPLIED_BASE, so a value of 0.2 adds 20% of
            // the attribute's base value.
            builder.add(MalumAttributes.HEALING_MULTIPLIER, new AttributeModifier(id, healingMult, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), equipGroup);
        }

        return builder.build();
    }

    /**
     * 获取主要材料颜色用于渲染
     */
    private int getMainPartColor(ItemStack stack) {
        // The blended color of the stack's main parts; it tints the slash particles.
        return GearColorUtils.getBlendedColorForPartInGear(stack, PartTypes.MAIN.get());
    }

    /**
     * 未佩戴隐刃项链时可以横扫
     */
    public static boolean canSweep(LivingEntity attacker) {
        // Sweeping is on only while the hidden blade necklace is not equipped in a curio slot.
        return !CurioHelper.hasCurioEquipped(attacker, MalumItems.NECKLACE_OF_THE_HIDDEN_BLADE.get());
    }

    /**
     * 横扫: 对目标周围的非友方生物造成50%伤害 (仅服务端)
     */
    public static void trySweep(LivingEntity attacker, LivingEntity target, float damage) {
        // A wearer of the necklace gets no sweep at all, on either side.
        if (!canSweep(attacker)) {
            return;
        }
        Level level = attacker.level();
        // Damage is dealt only on the server; the client call returns here.
        if (level.isClientSide) {
            return;
        }
        // The target's box grows 1 block on each horizontal side and 0.25 up and down, so a 0.6 by
        // 1.8 box becomes 2.6 by 2.3.
        AABB bb = target.getBoundingBox().inflate(1.0, 0.25, 1.0);
        List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class, bb);
        for (LivingEntity inRange : nearby) {
            // The attacker, the main target and anything allied to the attacker are skipped.
            if (inRange != attacker && inRange != target && !attacker.isAlliedTo(inRange)) {
                // Uses a mob attack source at half damage, so a 10 damage hit sweeps for 5.
                inRange.hurt(attacker.damageSources().mobAttack(attacker), damage * 0.5F);
            }
        }
    }

    /**
     * 造成伤害事件 - 播放斩击粒子与音效, 可横扫时进行横扫
     */
    public void outgoingDamageEvent(LivingDamageEvent.Pre event, LivingEntity attacker, LivingEntity target,
            ItemStack stack) {
        // Everything here is server-only; on the client the method does nothing.
        Level level = attacker.level();
        if (level instanceof ServerLevel serverLevel) {
            int color = getMainPartColor(stack);
            // The sweep uses the event's current damage, after earlier modifications to this
            // event, not the gear's attack property.
            float damage = event.getNewDamage();
            MalumNetworkedWeaponParticleEffectType.MalumWeaponParticleEffectBuilder<WeaponParticleEffectType.WeaponParticleEffectData> particleEffect = MalumParticleEffectTypes.SCYTHE_SLASH.createEffect()
                    .originatesFrom(attacker)
                    .targets(target)
                    .color(new Color(color))
                    .upwardOffset(-0.4f)
                    .forwardOffset(0.8f);
            // With sweeping on, the slash is mirrored at random; without it, the slash is rotated
            // vertically and shifted sideways by 0.6, with a lower-pitched strong-attack sound.
            if (canSweep(attacker)) {
                SoundHelper.playSound(attacker, SoundEvents.PLAYER_ATTACK_SWEEP, 1, 1);
                particleEffect.mirroredRandomly(attacker.getRandom()).spawn(serverLevel);
                trySweep(attacker, target, damage);
            } else {
                SoundHelper.playSound(attacker, SoundEvents.PLAYER_ATTACK_STRONG, 1, 0.75f);
                particleEffect.verticalSlashRotation().horizontalOffset(0.6f).spawn(serverLevel);
            }
        }
    }

    /**
     * 攻击实体时触发 - 斩击粒子、音效、横扫, 并应用随机特效
     */
    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The superclass runs first, and its result is returned unchanged whatever happens below.
        boolean result = super.hurtEnemy(stack, target, attacker);

        // Broken tools and non-player attackers get no visuals, sweep or random outcome; for the
        // rest, the base damage comes from the gear's attack property and the outcome is rolled
        // before any visuals.
        if (!GearHelper.isBroken(stack) && attacker instanceof Player player) {
            // 获取基础伤害
            float baseDamage = getBaseDamage(stack);

            // 随机选择一个效果特性 (含无效果)
            EffectType selectedEffect = getRandomEffect();

            // 处理攻击视觉效果 (粒子 + 音效)
            if (!player.level().isClientSide && player.level() instanceof ServerLevel serverLevel) {
                // Particles and sounds are sent only from the server level; the random outcome is
                // applied after this block, outside the side check.
                int color = getMainPartColor(stack);

                // 创建粒子效果构建器
                MalumNetworkedWeaponParticleEffectType.MalumWeaponParticleEffectBuilder<WeaponParticleEffectType.WeaponParticleEffectData> particleEffect = MalumParticleEffectTypes.SCYTHE_SLASH.createEffect()
                        .originatesFrom(player)
                        .targets(target)
                        .color(new Color(color))
                        .upwardOffset(-0.4f)
                        .forwardOffset(0.8f);

                // 如果可以横扫 (无护符)
                if (canSweep(player)) {
                    // Sweep sound at pitch 1, then a randomly mirrored slash.
                    SoundHelper.playSound(player, SoundEvents.PLAYER_ATTACK_SWEEP, 1, 1);
                    particleEffect.mirroredRandomly(player.getRandom()).spawn(serverLevel);

                    // 横扫范围攻击 (50% 溅射伤害)
                    AABB bb = target.getBoundingBox().inflate(1.0, 0.25, 1.0);
                    // The box is the same as trySweep's, but the damage here is half the gear's
                    // attack property, with a player attack source, so an attack of 12 gives 6 per
                    // entity.
                    List<LivingEntity> nearby = serverLevel.getEntitiesOfClass(LivingEntity.class, bb);
                    for (LivingEntity inRange : nearby) {
                        // The player, the main target and the player's allies are excluded.
                        if (inRange != player && inRange != target && !player.isAlliedTo(inRange)) {
                            inRange.hurt(player.damageSources().playerAttack(player), baseDamage * 0.5F);
                        }
                    }
                } else {
                    // The strong attack sound is lowered to pitch 0.75 for the non-sweep slash.
                    SoundHelper.playSound(player, SoundEvents.PLAYER_ATTACK_STRONG, 1, 0.75f);
                    particleEffect.verticalSlashRotation().horizontalOffset(0.6f).spawn(serverLevel);
                }
            }

            // 应用选中的特效
            applyEffect(selectedEffect, stack, target, player, baseDamage);
        }

        return result;
    }

    /**
     * 随机获取一个特效类型 (所有类型等概率, 包括 NONE)
     */
    private EffectType getRandomEffect() {
        EffectType[] effects = EffectType.values();
        // NONE is among the values, so an effect is applied on 7 of every 8 hits on average.
        return effects[RANDOM.nextInt(effects.length)];
    }

    /**
     * 应用选中的特效到目标
     */
    private void applyEffect(EffectType effect, ItemStack stack, LivingEntity target, Player attacker, float baseDamage) {
        // The attacker's level is used for the area search and for particles.
        Level level = attacker.level();

        switch (effect) {
            // Everything within 1.5 blocks of the target's box on every axis takes 30% of base
            // damage, so 10 base gives 3 each; the target also takes it, after its invulnerability
            // timer is reset so the extra hit is not swallowed by the cooldown from the main hit.
            case EXTRA_DAMAGE -> {
                // 1. 额外伤害: 对周围生物造成攻击伤害30%的溅射
                float extraDamage = baseDamage * 0.3F;
                float range = 1.5F;
                level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(range))
                        .stream()
                        .filter(e -> e != target && e != attacker && !attacker.isAlliedTo(e))
                        .forEach(e -> e.hurt(attacker.damageSources().playerAttack(attacker), extraDamage));
                // 主目标也受溅射加成
                target.invulnerableTime = 0;
                target.hurt(attacker.damageSources().playerAttack(attacker), extraDamage);
                spawnParticles(level, target);
            }
            // Passes the target to RFUtils.applyRandomDebuff with the arguments 100 and 1.
            case APPLY_DEBUFF -> {
                // 2. 施加负面效果：随机选择一个 debuff
                RFUtils.applyRandomDebuff(target, 100, 1);
            }
            // Takes 10% of maximum health by setting health directly, which skips armor and damage
            // handling; with max 40 and health 10, health becomes 6.
            case TRUE_DAMAGE -> {
                // 3. 真实伤害：造成目标最大生命值10%的真实伤害
                float trueDamage = target.getMaxHealth() * 0.1F;
                // 直接扣除血量，绕过护甲
                float newHealth = target.getHealth() - trueDamage;
                // When the cut would reach zero, a hurt call for Float.MAX_VALUE is made instead,
                // so the death goes through a player damage source rather than setHealth.
                if (newHealth <= 0) {
                    target.hurt(attacker.damageSources().playerAttack(attacker), Float.MAX_VALUE);
                } else {
                    target.setHealth(newHealth);
                }
                spawnParticles(level, target);
            }
            // Heals the attacker by 5% of its maximum health, so 20 max health heals 1, and plays
            // a level-up sound at half volume.
            case HEAL_SELF -> {
                // 4. 自愈：恢复自身5%最大生命值
                float healAmount = attacker.getMaxHealth() * 0.05F;
                attacker.heal(healAmount);
                // 播放治疗效果
                attacker.playSound(SoundEvents.PLAYER_LEVELUP, 0.5F, 1.0F);
            }
            // Passes the attacker to RFUtils.applyRandomBuff with the arguments 200 and 0.
            case APPLY_BUFF -> {
                // 5. 施加增益：给自身随机buff
                RFUtils.applyRandomBuff(attacker, 200, 0);
            }
            // Adds 1.2 to the target's upward velocity; setting hurtMarked makes the server send
            // the new motion to clients.
            case KNOCKBACK -> {
                // 6. 击飞：目标获得1.2的Y轴向上推力
                target.push(0, 1.2, 0);
                target.hurtMarked = true;
            }
            // 10% of base damage, so 10 base gives 1; the timer is reset first for the same reason
            // as in EXTRA_DAMAGE.
            case EXTRA_PERCENT -> {
                // 7. 额外百分比伤害：造成攻击伤害10%的额外伤害
                float extraPercentDamage = baseDamage * 0.1F;
                target.invulnerableTime = 0;
                target.hurt(attacker.damageSources().playerAttack(attacker), extraPercentDamage);
            }
        }
    }

    /**
     * On the server only, sends 20 soul fire flames and 15 soul particles centered at the target's
     * mid-height, the souls spread wider and slower than the flames.
     */
    private void spawnParticles(Level level, LivingEntity target) {
        if (level instanceof ServerLevel serverLevel) {
            // 灵魂火焰与灵魂粒子
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                    target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(),
                    20, 0.5, 0.5, 0.5, 0.1);
            serverLevel.sendParticles(ParticleTypes.SOUL,
                    target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(),
                    15, 0.8, 0.8, 0.8, 0.05);
        }
    }

    /**
     * 挖掘方块事件 - 原木时砍伐整棵树, 否则范围破坏
     */
    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // The superclass handles the mined block first, and its result is returned whatever the
        // extra breaking does.
        boolean result = super.mineBlock(stack, level, state, pos, entity);

        // Extra breaking runs only on the server, only for players not in creative mode: a log
        // fells the tree, and anything else breaks the 3x3x3 area.
        if (!level.isClientSide && entity instanceof Player player && !player.isCreative()) {
            // 第一种: 树木识别 (砍伐树木)
            if (isLog(state)) {
                breakTree(stack, level, player, pos, state);
            } else {
                // 第二种: 范围破坏 (3x3x3, 破坏周围方块)
                breakAOE(stack, level, player, pos, state);
            }
        }

        return result;
    }

    /**
     * AOE范围破坏 - 3x3x3范围
     */
    private void breakAOE(ItemStack stack, Level level, Player player, BlockPos pos, BlockState state) {
        // Players with instant build get no area breaking.
        if (player.getAbilities().instabuild) {
            return;
        }

        // 定义3x3x3范围
        for (int dx = -1; dx <= 1; dx++) {
            // Visits the 26 neighbors of the mined block; the center is skipped because it is
            // already being broken.
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // 跳过中心点
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }

                    // A neighbor is broken only if its destroy speed is not negative, which leaves
                    // out unbreakable blocks, and only if this tool is correct for its drops.
                    BlockPos targetPos = pos.offset(dx, dy, dz);
                    BlockState targetState = level.getBlockState(targetPos);

                    // 只破坏可挖掘的方块
                    if (targetState.getDestroySpeed(level, targetPos) >= 0 && isCorrectToolForDrops(stack, targetState)) {
                        // Drops are spawned with the player and tool first, and destroyBlock is
                        // told not to drop, so items are not doubled; super.mineBlock then runs
                        // the base mining handling for each extra block.
                        Block.dropResources(targetState, level, targetPos, level.getBlockEntity(targetPos), player, stack);
                        level.destroyBlock(targetPos, false, player);
                        super.mineBlock(stack, level, targetState, targetPos, player);
                    }
                }
            }
        }
    }

    /**
     * 重写 getDestroySpeed 以确保在未损坏时，基础挖掘速度不会低于4.0F
     */
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // A broken tool mines at speed 0.
        if (GearHelper.isBroken(stack)) {
            return 0;
        }
        float speed = GearHelper.getDestroySpeed(stack, state);
        // The speed never falls below 4, so a computed 2.5 becomes 4 while 9 stays 9; this holds
        // for every block state.
        return Math.max(4.0F, speed);
    }

    /**
     * 砍伐整棵树 - 从起点递归破坏相连的原木与树叶
     */
    private void breakTree(ItemStack stack, Level level, Player player, BlockPos pos, BlockState state) {
        // Players with instant build get no tree felling.
        if (player.getAbilities().instabuild) {
            return;
        }
        // One result object is shared by the whole recursion, so the block count and the first log
        // carry across every call.
        TreeBreakResult result = new TreeBreakResult(stack, player);
        breakTreeRecursive(result, level, pos, pos, 0);
    }

    /**
     * 树木破坏结果包装类
     */
    private static class TreeBreakResult {
        final ItemStack tool;
        final Player player;
        /**
         * Counts blocks actually destroyed; felling stops adding blocks once it reaches 256.
         */
        int blocksBroken;
        /**
         * The block type of the first log met; it is set once and never replaced.
         */
        Block firstLog;

        TreeBreakResult(ItemStack tool, Player player) {
            this.tool = tool;
            this.player = player;
        }
    }

    /**
     * 树木破坏递归函数 - 简化版
     */
    private void breakTreeRecursive(TreeBreakResult result, Level level, BlockPos pos, BlockPos startPos, int depth) {
        // Caps the recursion at 100 levels deep.
        if (depth > 100) return;

        // Scans all 27 positions around pos, including pos itself.
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos localPos = pos.offset(x, y, z);
                    BlockState localState = level.getBlockState(localPos);

                    boolean isLog = localState.is(BlockTags.LOGS);
                    // Leaves match either by the leaves tag or by being a LeavesBlock.
                    boolean isLeaf = localState.is(BlockTags.LEAVES) || localState.getBlock() instanceof LeavesBlock;

                    // A matching block is destroyed before the recursive call, so later scans find
                    // air there and never revisit it; once 256 blocks are broken, no further block
                    // matches.
                    if ((isLog || isLeaf) && result.blocksBroken < 256) {
                        // 记录第一个原木方块
                        if (result.firstLog == null && isLog) {
                            result.firstLog = localState.getBlock();
                        }

                        // 破坏方块
                        if (!result.player.getAbilities().instabuild) {
                            // Same order as area breaking: drops first, then a drop-free destroy,
                            // then the base mining handling for this block.
                            Block.dropResources(localState, level, localPos, level.getBlockEntity(localPos), result.player, result.tool);
                            level.destroyBlock(localPos, false, result.player);
                            super.mineBlock(result.tool, level, localState, localPos, result.player);
                            result.blocksBroken++;
                        }

                        // 递归搜索
                        breakTreeRecursive(result, level, localPos, startPos, depth + 1);
                    }
                }
            }
        }
    }

    private boolean isLog(BlockState state) {
        // Logs are recognized only by the logs block tag.
        return state.is(BlockTags.LOGS);
    }

    /**
     * 获取物品耐久条宽度 - 从 GearHelper 获取
     */
    public int getBarWidth(ItemStack stack) {
        // The durability bar width comes straight from GearHelper.
        return GearHelper.getBarWidth(stack);
    }

    /**
     * 获取物品耐久条颜色 - 从 GearHelper 获取
     */
    public int getBarColor(ItemStack stack) {
        // The durability bar color comes straight from GearHelper.
        return GearHelper.getBarColor(stack);
    }

    /**
     * 获取基础攻击伤害
     */
    private float getBaseDamage(ItemStack stack) {
        // Reads the gear's attack damage property, falling back to 1.0 when it is absent.
        return GearData.getProperties(stack).getNumber(GearProperties.ATTACK_DAMAGE, 1.0f);
    }
}
