/*
 * Sword gear item built from a main part and a rod. Its attribute modifiers come only from
 * RFGearHelper.addAttributeModifiersBothHands rather than the sword defaults. The stored gear type
 * supplier answers getGearType.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.Utils.gear.RFGearHelper;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.item.gear.GearSwordItem;
import net.silentchaos512.gear.setup.gear.PartTypes;

public class RFGearStaffItem extends GearSwordItem {
    /**
     * Memoized list of main and rod, created on the first call and shared by all staffs.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get()));
    private final Supplier<GearType> gearType;

    public RFGearStaffItem(Supplier<GearType> gearType) {
        super(gearType);
        this.gearType = gearType;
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
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        // The builder starts empty and only the helper fills it, so no parent sword modifiers
        // carry over.
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        RFGearHelper.addAttributeModifiersBothHands(stack, builder);
        return builder.build();
    }
}
