/*
 * Curio gear item, built only from a main part, that acts as an Iron's Spells spell book. The slot
 * name and item properties pass straight to GearCurioItem. When set up through
 * IPresetSpellContainer, it gives a stack that lacks one a spell container. The container's size
 * is the stack's rounded SPELL_SLOTS property. A stack that already holds a container is left as
 * it is.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.setup.gear.RFGearProperties;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import io.redspace.ironsspellbooks.api.spells.IPresetSpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.registries.ComponentRegistry;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.item.gear.GearCurioItem;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearData;

public class RFGearSpellBookItem extends GearCurioItem implements IPresetSpellContainer {
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get()));
    private final Supplier<GearType> gearType;

    public RFGearSpellBookItem(Supplier<GearType> gearType, String slot, Item.Properties properties) {
        super(gearType, slot, properties);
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
    public void initializeSpellContainer(ItemStack stack) {
        // Checking first keeps any container already on the stack, together with its spells,
        // instead of replacing it.
        if (!ISpellContainer.isSpellContainer(stack)) {
            // Math.round turns the float property into a whole slot count. For example, 2.5 gives
            // 3 and 2.4 gives 2.
            int spellSlots = Math.round(GearData.getProperties(stack).getNumber(RFGearProperties.SPELL_SLOTS));
            // Stored as a component, so the check above finds it on later calls and this set-up
            // runs once per stack.
            stack.set(ComponentRegistry.SPELL_CONTAINER, ISpellContainer.create(spellSlots, true, true));
        }
    }
}
