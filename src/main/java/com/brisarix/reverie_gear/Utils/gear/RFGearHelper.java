/*
 * Reads this mod's gear properties from Silent Gear stacks and turns the spell-related ones into
 * Iron's Spellbooks attribute modifiers. For a broken stack, each getter returns 0 and each
 * builder method adds nothing. addAttributeModifiersBothHands adds Silent Gear's own modifiers
 * first, then puts spell power and mana regen on HAND and spell resist on ARMOR.
 * addSpellAttributes adds only the three spell modifiers, all to one slot group chosen by the
 * caller.
 */
package com.brisarix.reverie_gear.Utils.gear;

import com.brisarix.reverie_gear.ReverieGear;
import com.brisarix.reverie_gear.setup.gear.RFGearProperties;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.silentchaos512.gear.core.component.GearPropertiesData;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

public class RFGearHelper {

    public static float getGeasLimitBonus(ItemStack gear) {
        if (GearHelper.isBroken(gear)) {
            return 0;
        }
        float value = GearData.getProperties(gear).getNumber(RFGearProperties.GEAS_LIMIT);
        // Rounds to two decimals: 1.23456 becomes 123.456, Math.round gives 123, and 123 / 100f is
        // 1.23.
        return Math.round(value * 100) / 100f;
    }

    public static float getHealingReceivedMultiplier(ItemStack gear) {
        if (GearHelper.isBroken(gear)) {
            return 0;
        }

        // Unlike the geas limit, this value is returned unrounded.
        return GearData.getProperties(gear).getNumber(RFGearProperties.HEALING_MULTIPLIER);
    }

    /**
     * 添加装备基础属性修饰符
     * 法术强度和法力恢复应用到手部槽位，法术抗性应用到护甲槽位
     */
    public static void addAttributeModifiersBothHands(ItemStack stack, ItemAttributeModifiers.Builder builder) {
        // When the stack is broken, the base gear modifiers are skipped as well, not just the
        // spell ones.
        if (GearHelper.isBroken(stack)) {
           return;
        }
        GearPropertiesData properties = GearData.getProperties(stack);
        // Silent Gear's own modifiers go into the builder before the spell modifiers are appended.
        GearHelper.addAttributeModifiers(stack, builder);
        float spellPower = properties.getNumber(RFGearProperties.SPELL_POWER);
        // Zero values are skipped so the builder gets no entries that do nothing.
        if (spellPower != 0) {
           // ADD_VALUE adds the property as a flat amount. The id reverie_gear:spell_power is the
           // same one addSpellAttributes uses.
           builder.add(AttributeRegistry.SPELL_POWER,
                 new AttributeModifier(ReverieGear.getId("spell_power"), spellPower, Operation.ADD_VALUE),
                 EquipmentSlotGroup.HAND);
        }
        float spellResist = properties.getNumber(RFGearProperties.SPELL_RESIST);
        if (spellResist != 0) {
           builder.add(AttributeRegistry.SPELL_RESIST,
                 new AttributeModifier(ReverieGear.getId("spell_resist"), spellResist, Operation.ADD_VALUE),
                 EquipmentSlotGroup.ARMOR);
        }
        float manaRegen = properties.getNumber(RFGearProperties.MANA_REGEN);
        if (manaRegen != 0) {
           builder.add(AttributeRegistry.MANA_REGEN,
                 new AttributeModifier(ReverieGear.getId("mana_regen"), manaRegen, Operation.ADD_VALUE),
                 EquipmentSlotGroup.HAND);
        }
     }

    /**
     * 获取法术强度属性值
     */
    public static float getSpellPower(ItemStack stack) {
        // Same lookup that addSpellAttributes uses for its modifier, returned as a plain number.
        if (GearHelper.isBroken(stack)) {
            return 0;
        }
        return GearData.getProperties(stack).getNumber(RFGearProperties.SPELL_POWER);
    }

    /**
     * 获取法术抗性属性值
     */
    public static float getSpellResist(ItemStack stack) {
        if (GearHelper.isBroken(stack)) {
            return 0;
        }
        return GearData.getProperties(stack).getNumber(RFGearProperties.SPELL_RESIST);
    }

    /**
     * 获取法力恢复属性值
     */
    public static float getManaRegen(ItemStack stack) {
        if (GearHelper.isBroken(stack)) {
            return 0;
        }
        return GearData.getProperties(stack).getNumber(RFGearProperties.MANA_REGEN);
    }

    /**
     * 添加法术相关属性修饰符
     */
    public static void addSpellAttributes(ItemStack stack, ItemAttributeModifiers.Builder builder,
                                         EquipmentSlotGroup slotGroup) {
        // Unlike addAttributeModifiersBothHands, this never adds GearHelper's base modifiers.
        if (GearHelper.isBroken(stack)) {
            return;
        }

        GearPropertiesData properties = GearData.getProperties(stack);

        // 添加法术强度
        float spellPower = properties.getNumber(RFGearProperties.SPELL_POWER);
        // A zero property adds no modifier. Each nonzero one goes to slotGroup with the same fixed
        // ids as the both-hands variant.
        if (spellPower != 0) {
            builder.add(AttributeRegistry.SPELL_POWER,
                    new AttributeModifier(ReverieGear.getId("spell_power"), spellPower, Operation.ADD_VALUE),
                    slotGroup);
        }

        // 添加法术抗性
        float spellResist = properties.getNumber(RFGearProperties.SPELL_RESIST);
        if (spellResist != 0) {
            builder.add(AttributeRegistry.SPELL_RESIST,
                    new AttributeModifier(ReverieGear.getId("spell_resist"), spellResist, Operation.ADD_VALUE),
                    slotGroup);
        }

        // 添加法力恢复
        float manaRegen = properties.getNumber(RFGearProperties.MANA_REGEN);
        if (manaRegen != 0) {
            builder.add(AttributeRegistry.MANA_REGEN,
                    new AttributeModifier(ReverieGear.getId("mana_regen"), manaRegen, Operation.ADD_VALUE),
                    slotGroup);
        }
    }
}
