/*
 * Crossbow gear item built from a main part and a rod that also carries Iron's Spells' autoloader
 * load state. The constructor gives each new stack a LoadStateComponent built with false. The
 * stored gear type supplier answers getGearType.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.registry.IronSpellbooksDataComponents;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import io.redspace.ironsspellbooks.item.weapons.AutoloaderCrossbow;

import java.util.Collection;
import java.util.function.Supplier;

import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.item.gear.GearCrossbowItem;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearHelper;

public class RFGearAutoloaderCrossbow extends GearCrossbowItem {
    /**
     * Memoized list of main and rod, built on the first call and shared by every instance.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get()));
    private final Supplier<GearType> gearType;

    public RFGearAutoloaderCrossbow(Supplier<GearType> gearType) {
        // Setting the load state as a default component means code reading it on a fresh stack
        // always finds a value.
        super(gearType, GearHelper.getBaseItemProperties()
                .component(IronSpellbooksDataComponents.CROSSBOW_LOAD_STATE.get(), new AutoloaderCrossbow.LoadStateComponent(false)));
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
}
