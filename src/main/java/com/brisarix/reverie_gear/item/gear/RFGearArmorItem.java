/*
 * Armor gear item that needs only a main part and takes its worn texture from a texture type
 * instead of from the stack. The constructor keeps the gear type supplier, and getGearType reads
 * it again on each call. getArmorTexture asks getTextureType, which subclasses override, for the
 * inner or outer layer.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.api.RFTextureType;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.item.gear.GearArmorItem;
import net.silentchaos512.gear.setup.gear.PartTypes;

public class RFGearArmorItem extends GearArmorItem {
    /**
     * Memoized, so PartTypes.MAIN is first read on the first call rather than while the class
     * loads. Later calls return that same immutable list.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get()));
    private final Supplier<GearType> gearType;

    public RFGearArmorItem(Supplier<GearType> gearType, ArmorItem.Type armorType) {
        super(gearType, armorType);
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

    /**
     * Subclasses override this hook to pick another texture set without touching getArmorTexture.
     */
    protected RFTextureType getTextureType() {
        return RFTextureType.DEFAULT;
    }

    @Override
    public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) {
        // Stack, entity, slot and layer are ignored and only innerModel chooses the layer. As a
        // result, every piece sharing a texture type renders with the same two textures.
        return getTextureType().getArmorTexture(innerModel);
    }
}
