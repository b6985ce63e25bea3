// Stand-in for Silent Gear's GearArmorItem.
package net.silentchaos512.gear.item.gear;

import java.util.function.Supplier;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.silentchaos512.gear.SilentGear;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

public class GearArmorItem extends ArmorItem implements GearItem {
    private final Supplier<GearType> gearType;

    public GearArmorItem(Supplier<GearType> gearType, ArmorItem.Type armorType) {
        super(armorType, GearHelper.getBaseItemProperties());
        this.gearType = gearType;
    }

    @Override
    public GearType getGearType() {
        return gearType.get();
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return Math.round(getGearType().armorDurabilityMultiplier() * GearData.getProperties(stack).getNumber(GearProperties.ARMOR_DURABILITY));
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        if (!GearHelper.isBroken(stack)) {
            builder.add(Attributes.ARMOR, new AttributeModifier(SilentGear.getId("armor." + getType().name().toLowerCase()),
                    GearData.getProperties(stack).getNumber(GearProperties.ARMOR), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.bySlot(getEquipmentSlot()));
        }
        return builder.build();
    }
}
