/*
 * Declares the spell property group, keyed by the mod's spell id, for grouping gear properties.
 */
package com.brisarix.reverie_gear.setup.gear;

import com.brisarix.reverie_gear.ReverieGear;

import net.silentchaos512.gear.api.property.GearPropertyGroup;

public class RFGearPropertyGroups {
    public static final GearPropertyGroup SPELL = new GearPropertyGroup(ReverieGear.getId("spell"));
}
