// Stand-in for Silent Gear's GearHelper: durability, breaking and attribute rules for gear.
package net.silentchaos512.gear.util;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.silentchaos512.gear.SilentGear;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.core.component.GearPropertiesData;
import net.silentchaos512.gear.setup.gear.GearProperties;

public class GearHelper {
    public static Item.Properties getBaseItemProperties() {
        return new Item.Properties().stacksTo(1);
    }

    public static boolean isGear(ItemStack stack) {
        return stack.getItem() instanceof GearItem;
    }

    public static boolean isBroken(ItemStack stack) {
        return stack.isDamageableItem() && stack.getDamageValue() >= stack.getMaxDamage() - 1;
    }

    public static int calcDamageClamped(ItemStack stack, int damage) {
        int max = stack.getMaxDamage();
        return max > 0 ? Math.max(0, Math.min(damage, max - 1)) : damage;
    }

    public static void setDamage(ItemStack stack, int damage, BiConsumer<ItemStack, Integer> setter) {
        setter.accept(stack, calcDamageClamped(stack, damage));
    }

    public static <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<Item> onBroken) {
        return isBroken(stack) ? 0 : amount;
    }

    public static void addAttributeModifiers(ItemStack stack, ItemAttributeModifiers.Builder builder) {
        addAttributeModifiers(stack, builder, true);
    }

    public static void addAttributeModifiers(ItemStack stack, ItemAttributeModifiers.Builder builder, boolean includeStandardModifiers) {
        if (isBroken(stack) || !includeStandardModifiers) {
            return;
        }
        GearPropertiesData properties = GearData.getProperties(stack);
        builder.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(SilentGear.getId("attack_damage"), properties.getNumber(GearProperties.ATTACK_DAMAGE), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        builder.add(Attributes.ATTACK_SPEED, new AttributeModifier(SilentGear.getId("attack_speed"), properties.getNumber(GearProperties.ATTACK_SPEED), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }

    /**
     * This stub always returns false, so no item can repair gear, unlike Silent Gear, which checks
     * the repair item against the gear's materials.
     */
    public static boolean getIsRepairable(ItemStack gear, ItemStack repair) {
        return false;
    }

    public static int getEnchantmentValue(ItemStack stack) {
        return Math.round(GearData.getProperties(stack).getNumber(GearProperties.ENCHANTMENT_VALUE));
    }

    public static float getDestroySpeed(ItemStack stack, BlockState state) {
        if (isBroken(stack)) {
            return 0.1f;
        }
        return stack.getItem().isCorrectToolForDrops(stack, state) ? GearData.getProperties(stack).getNumber(GearProperties.HARVEST_SPEED) : 1;
    }

    public static boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
        return true;
    }

    public static void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public static boolean onBlockDestroyed(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (state.getDestroySpeed(level, pos) != 0) {
            stack.hurtAndBreak(1, entity, EquipmentSlot.MAINHAND);
        }
        return true;
    }

    /**
     * This stub has an empty body, so nothing happens on the tick, unlike Silent Gear, which runs
     * the gear's trait effects here.
     */
    public static void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public static InteractionResult onItemUse(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public static InteractionResult useAndCheckBroken(UseOnContext context, Function<UseOnContext, InteractionResult> useFunction) {
        return useFunction.apply(context);
    }

    public static int getBarWidth(ItemStack stack) {
        return stack.isDamageableItem() ? Math.round(13 - stack.getDamageValue() * 13f / stack.getMaxDamage()) : 13;
    }

    public static int getBarColor(ItemStack stack) {
        return 0x00FF00;
    }
}
