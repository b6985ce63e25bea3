/*
 * Armor piece that renders with the SPELL texture set and adds spell attributes on top of the
 * parent's armor modifiers.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.Utils.gear.RFGearHelper;
import com.brisarix.reverie_gear.api.RFTextureType;

import java.util.function.Supplier;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.silentchaos512.gear.api.item.GearType;

public class RFGearSpellMageRobe extends RFGearArmorItem {
    public RFGearSpellMageRobe(Supplier<GearType> gearType, ArmorItem.Type armorType) {
        super(gearType, armorType);
    }

    @Override
    protected RFTextureType getTextureType() {
        return RFTextureType.SPELL;
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        // Each parent modifier is copied with its own slot, so the armor values survive, and the
        // spell attributes are appended after them.
        super.getDefaultAttributeModifiers(stack).modifiers().forEach(entry -> builder.add(entry.attribute(), entry.modifier(), entry.slot()));
        // The spell attributes apply only in the slot group matching the slot this piece is worn
        // in, derived from getEquipmentSlot.
        RFGearHelper.addSpellAttributes(stack, builder, EquipmentSlotGroup.bySlot(getEquipmentSlot()));
        return builder.build();
    }
}
