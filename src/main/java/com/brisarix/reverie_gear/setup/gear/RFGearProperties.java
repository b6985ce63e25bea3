/*
 * Defines six numeric Silent Gear properties: five in the custom SPELL group and one in the
 * standard SPECIAL group. All six use the AVERAGE operation and are affected by material grades
 * and synergy. Each registers through a DeferredRegister on Silent Gear's gear property registry,
 * so a Supplier only yields its NumberProperty once that registry is populated.
 */
package com.brisarix.reverie_gear.setup.gear;

import java.util.function.Supplier;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.api.property.GearProperty;
import net.silentchaos512.gear.api.property.GearPropertyGroups;
import net.silentchaos512.gear.api.property.NumberProperty;
import net.silentchaos512.gear.setup.SgRegistries;

public class RFGearProperties {
    /**
     * This registrar uses the silentgear namespace, so the ids are silentgear:spell_slots and so
     * on, unlike the reverie_gear ids of the other registrars.
     */
    public static final DeferredRegister<GearProperty<?, ?>> REGISTRAR = DeferredRegister.create(SgRegistries.GEAR_PROPERTY, "silentgear");

    /**
     * The first three builder arguments are 0 for every property here. The last one differs: 100
     * here, then Integer.MAX_VALUE, Integer.MAX_VALUE, 1000, 6 and 500 below.
     */
    public static final Supplier<NumberProperty> SPELL_SLOTS = REGISTRAR.register("spell_slots", () -> new NumberProperty(NumberProperty.Operation.AVERAGE, NumberProperty.DisplayFormat.UNIT, false,
            new GearProperty.Builder<>(0f, 0f, 0f, 100f)
                    .group(RFGearPropertyGroups.SPELL)
                    .affectedByGrades(true)
                    .affectedBySynergy(true)));

    /**
     * Integer.MAX_VALUE is widened to a float argument here, about 2.147e9.
     */
    public static final Supplier<NumberProperty> SPELL_POWER = REGISTRAR.register("spell_power", () -> new NumberProperty(NumberProperty.Operation.AVERAGE, NumberProperty.DisplayFormat.PERCENTAGE, false,
            new GearProperty.Builder<>(0f, 0f, 0f, Integer.MAX_VALUE)
                    .group(RFGearPropertyGroups.SPELL)
                    .affectedByGrades(true)
                    .affectedBySynergy(true)));

    public static final Supplier<NumberProperty> SPELL_RESIST = REGISTRAR.register("spell_resist", () -> new NumberProperty(NumberProperty.Operation.AVERAGE, NumberProperty.DisplayFormat.PERCENTAGE, false,
            new GearProperty.Builder<>(0f, 0f, 0f, Integer.MAX_VALUE)
                    .group(RFGearPropertyGroups.SPELL)
                    .affectedByGrades(true)
                    .affectedBySynergy(true)));

    public static final Supplier<NumberProperty> MANA_REGEN = REGISTRAR.register("mana_regen", () -> new NumberProperty(NumberProperty.Operation.AVERAGE, NumberProperty.DisplayFormat.PERCENTAGE, false,
            new GearProperty.Builder<>(0f, 0f, 0f, 1000f)
                    .group(RFGearPropertyGroups.SPELL)
                    .affectedByGrades(true)
                    .affectedBySynergy(true)));

    /**
     * The last builder argument here, 6f, is the smallest among these properties.
     */
    public static final Supplier<NumberProperty> GEAS_LIMIT = REGISTRAR.register("geas_limit", () -> new NumberProperty(NumberProperty.Operation.AVERAGE, NumberProperty.DisplayFormat.UNIT, false,
            new GearProperty.Builder<>(0f, 0f, 0f, 6f)
                    .group(RFGearPropertyGroups.SPELL)
                    .affectedByGrades(true)
                    .affectedBySynergy(true)));

    /**
     * The field name and registry id differ: code uses HEALING_MULTIPLIER while data refers to
     * healing_received. This property sits in GearPropertyGroups.SPECIAL rather than the SPELL
     * group.
     */
    public static final Supplier<NumberProperty> HEALING_MULTIPLIER = REGISTRAR.register("healing_received", () -> new NumberProperty(NumberProperty.Operation.AVERAGE, NumberProperty.DisplayFormat.PERCENTAGE, false,
        new GearProperty.Builder<>(0f, 0f, 0f, 500f)
            .group(GearPropertyGroups.SPECIAL)
            .affectedByGrades(true)
            .affectedBySynergy(true)));
}
