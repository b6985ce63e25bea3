// Stand-in for Silent Gear's GearCurioItem.
package net.silentchaos512.gear.item.gear;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ItemAbility;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

public class GearCurioItem extends Item implements GearItem {
    private final Supplier<GearType> gearType;

    private final String slot;

    public GearCurioItem(Supplier<GearType> gearType, String slot, Item.Properties properties) {
        super(properties);
        this.gearType = gearType;
        this.slot = slot;
    }

    public String getSlot() {
        return slot;
    }

    @Override
    public GearType getGearType() {
        return gearType.get();
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return Math.round(GearData.getProperties(stack).getNumber(getGearType().durabilityStat()));
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        GearHelper.setDamage(stack, damage, super::setDamage);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<Item> onBroken) {
        return GearHelper.damageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility action) {
        return !GearHelper.isBroken(stack) && getGearType().canPerformAction(action);
    }
}
