/*
 * Static helpers for two jobs. The first is status effects: applying a random buff or debuff taken
 * from the effect registry, and counting or listing a target's active effects by category. The
 * second is reading and writing the part type selected on a Silent Gear mod kit stack.
 * getBuffCount and getDebuffCount delegate to getEffectCount. setModKitSelectedTypeByKey resolves
 * its key through getPartTypeByKey and then writes through setModKitSelectedType. The only shared
 * state is one unseeded Random used by both apply methods.
 */
package com.brisarix.reverie_gear.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.item.ModKitItem;
import net.silentchaos512.gear.setup.SgDataComponents;
import net.silentchaos512.gear.setup.SgRegistries;
import net.silentchaos512.gear.setup.gear.PartTypes;

/**
 * 工具类，提供各种实用方法
 */
public class RFUtils {
    /**
     * Shared by applyRandomDebuff and applyRandomBuff for picking an index into the filtered
     * effect list.
     */
    private static final Random RANDOM = new Random();

    /**
     * 对单位施加随机Debuff
     * 
     * @param target 施法目标
     * @param durationTicks 持续刻数
     * @param amplifier 等级
     * @return 是否成功施加效果
     */
    public static boolean applyRandomDebuff(LivingEntity target, int durationTicks, int amplifier) {
        // A null target or a client-side level returns false before anything happens, so effects
        // are only added on the server.
        if (target == null || target.level().isClientSide()) {
            return false;
        }
        
        // 获取所有负面效果
        List<Holder<MobEffect>> harmfulEffects = BuiltInRegistries.MOB_EFFECT.holders()
                .filter(holder -> holder.value().getCategory() == MobEffectCategory.HARMFUL)
                .collect(Collectors.toList());
        
        // This guard also prevents nextInt(0), which throws IllegalArgumentException when no
        // harmful effect is registered.
        if (harmfulEffects.isEmpty()) {
            return false;
        }
        
        // 随机选择一个负面效果
        Holder<MobEffect> debuff = harmfulEffects.get(RANDOM.nextInt(harmfulEffects.size()));
        
        // 施加效果
        target.addEffect(new MobEffectInstance(debuff, durationTicks, amplifier));
        // True means an effect was chosen and passed to addEffect; the boolean that addEffect
        // returns is not passed on.
        return true;
    }
    
    /**
     * 对单位施加随机Buff
     * 
     * @param target 施法目标
     * @param durationTicks 持续刻数
     * @param amplifier 等级
     * @return 是否成功施加效果
     */
    public static boolean applyRandomBuff(LivingEntity target, int durationTicks, int amplifier) {
        // Same null and client-side guard as applyRandomDebuff, returning false without touching
        // the target.
        if (target == null || target.level().isClientSide()) {
            return false;
        }
        
        // 获取所有正面效果
        List<Holder<MobEffect>> beneficialEffects = BuiltInRegistries.MOB_EFFECT.holders()
                .filter(holder -> holder.value().getCategory() == MobEffectCategory.BENEFICIAL)
                .collect(Collectors.toList());
        
        // An empty list would make nextInt(0) throw, so this returns false first.
        if (beneficialEffects.isEmpty()) {
            return false;
        }
        
        // 随机选择一个正面效果
        Holder<MobEffect> buff = beneficialEffects.get(RANDOM.nextInt(beneficialEffects.size()));
        
        // 施加效果
        target.addEffect(new MobEffectInstance(buff, durationTicks, amplifier));
        return true;
    }
    
    /**
     * 获取目标的正面效果数量
     * 
     * @param target 目标实体
     * @return 正面效果数量
     */
    public static int getBuffCount(LivingEntity target) {
        return getEffectCount(target, MobEffectCategory.BENEFICIAL);
    }
    
    /**
     * 获取目标的负面效果数量
     * 
     * @param target 目标实体
     * @return 负面效果数量
     */
    public static int getDebuffCount(LivingEntity target) {
        return getEffectCount(target, MobEffectCategory.HARMFUL);
    }
    
    /**
     * 获取目标特定类别效果的数量
     * 
     * @param target 目标实体
     * @param category 效果类别
     * @return 效果数量
     */
    public static int getEffectCount(LivingEntity target, MobEffectCategory category) {
        if (target == null) {
            return 0;
        }
        
        // Matches the exact category only, so NEUTRAL effects are counted by neither getBuffCount
        // nor getDebuffCount. The long from count() is narrowed to int.
        return (int) target.getActiveEffects().stream()
                .filter(effect -> effect.getEffect().value().getCategory() == category)
                .count();
    }
    
    /**
     * 获取目标当前所有正面效果的ID列表
     * 
     * @param target 目标实体
     * @return 正面效果ID列表
     */
    public static List<String> getActiveBuffIds(LivingEntity target) {
        // A null target gives a new empty list rather than null, so callers can iterate without a
        // check.
        if (target == null) {
            return new ArrayList<>();
        }
        
        // Each ID is the registry key's toString, in "namespace:path" form, and the order follows
        // getActiveEffects.
        return target.getActiveEffects().stream()
                .filter(effect -> effect.getEffect().value().getCategory() == MobEffectCategory.BENEFICIAL)
                .map(effect -> BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()).toString())
                .collect(Collectors.toList());
    }
    
    /**
     * 获取目标当前所有负面效果的ID列表
     * 
     * @param target 目标实体
     * @return 负面效果ID列表
     */
    public static List<String> getActiveDebuffIds(LivingEntity target) {
        if (target == null) {
            return new ArrayList<>();
        }
        
        // Same as getActiveBuffIds but keeps HARMFUL effects.
        return target.getActiveEffects().stream()
                .filter(effect -> effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL)
                .map(effect -> BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()).toString())
                .collect(Collectors.toList());
    }
    
    /**
     * 获取目标当前特定类别效果的ID列表
     * 
     * @param target 目标实体
     * @param category 效果类别
     * @return 效果ID列表
     */
    public static List<String> getActiveEffectIds(LivingEntity target, MobEffectCategory category) {
        if (target == null) {
            return new ArrayList<>();
        }
        
        // General form of the two methods above, for any category including NEUTRAL.
        return target.getActiveEffects().stream()
                .filter(effect -> effect.getEffect().value().getCategory() == category)
                .map(effect -> BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()).toString())
                .collect(Collectors.toList());
    }
    
    /**
     * 设置模组工具选中的部件类型
     * 
     * @param modKit 模组工具物品
     * @param partType 部件类型
     */
    public static void setModKitSelectedType(ItemStack modKit, PartType partType) {
        // Writes the PART_TYPE data component straight onto the stack, which getModKitSelectedType
        // then reads back through ModKitItem.
        modKit.set(SgDataComponents.PART_TYPE, partType);
    }
    
    /**
     * 获取模组工具当前选中的部件类型
     * 
     * @param modKit 模组工具物品
     * @return 部件类型
     */
    public static PartType getModKitSelectedType(ItemStack modKit) {
        return ModKitItem.getSelectedType(modKit);
    }
    
    /**
     * 通过完整ID获取部件类型
     * 
     * @param partTypeKey 部件类型的完整ID，如"silentgear:main"
     * @return 部件类型，如果找不到则返回主要部件类型
     */
    public static PartType getPartTypeByKey(String partTypeKey) {
        // A key with no colon parses into the minecraft namespace. For example, "main" becomes
        // minecraft:main, finds no part type and falls back to MAIN. Characters that are not valid
        // in a resource location make parse throw.
        ResourceLocation key = ResourceLocation.parse(partTypeKey);
        // Returns null when no part type is registered under the key.
        PartType partType = SgRegistries.PART_TYPE.get(key);
        if (partType != null) {
            return partType;
        }
        // Any unknown key resolves to the main part type.
        return PartTypes.MAIN.get();
    }
    
    /**
     * 通过完整ID设置模组工具选中的部件类型
     * 
     * @param modKit 模组工具物品
     * @param partTypeKey 部件类型的完整ID，如"silentgear:main"
     * @return 是否成功设置
     */
    public static boolean setModKitSelectedTypeByKey(ItemStack modKit, String partTypeKey) {
        // Because unknown keys fall back to MAIN, a bad key sets the kit to the main part type.
        PartType partType = getPartTypeByKey(partTypeKey);
        if (partType != null) {
            setModKitSelectedType(modKit, partType);
            return true;
        }
        return false;
    }
}
