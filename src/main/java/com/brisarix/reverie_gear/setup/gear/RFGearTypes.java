/*
 * Registers custom Silent Gear gear types, each derived from an existing Silent Gear type through
 * GearType.Builder.of. Each type is then adjusted with some of: a durability property, an armor
 * durability multiplier, the item abilities it may perform, and the property groups relevant to
 * it. The entries fall into three kinds: spellcasting types that add the SPELL group, heavy and
 * robe armor sets that differ in their multipliers and groups, and weapons or tools whose ability
 * lists decide which actions they support. Each builder lambda runs only when the registry fills,
 * so the DeferredHolder fields must not be read before then.
 */
package com.brisarix.reverie_gear.setup.gear;

import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.property.GearPropertyGroup;
import net.silentchaos512.gear.api.property.GearPropertyGroups;
import net.silentchaos512.gear.setup.SgRegistries;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.GearTypes;

public class RFGearTypes {
    /**
     * Ids become reverie_gear:staff and so on in Silent Gear's gear type registry, so any data
     * naming a type by id has to change with it.
     */
    public static final DeferredRegister<GearType> REGISTRAR = DeferredRegister.create(SgRegistries.GEAR_TYPE, "reverie_gear");

    /**
     * Built on the melee weapon base, with the SPELL group added next to special, general and
     * attack. No durabilityStat call is made, so it keeps whatever the builder supplies by
     * default.
     */
    public static final DeferredHolder<GearType, GearType> STAFF = REGISTRAR.register("staff", () -> GearType.Builder.of(GearTypes.MELEE_WEAPON).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, RFGearPropertyGroups.SPELL
    }).build());

    /**
     * Built on the curio base. It has no attack or armor group and lists only special, general and
     * spell as relevant.
     */
    public static final DeferredHolder<GearType, GearType> SPELLBOOK = REGISTRAR.register("spellbook", () -> GearType.Builder.of(GearTypes.CURIO).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, RFGearPropertyGroups.SPELL
    }).build());

    /**
     * Heavy multipliers run 14, 19, 18 and 16 for helmet, chestplate, leggings and boots. None of
     * the four sets relevantPropertyGroups, so they keep the builder's default groups and, unlike
     * the robe set, do not name SPELL.
     */
    public static final DeferredHolder<GearType, GearType> HEAVY_HELMET = REGISTRAR.register("heavy_helmet", () -> GearType.Builder.of(GearTypes.HELMET).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(14.0f).build());

    public static final DeferredHolder<GearType, GearType> HEAVY_CHESTPLATE = REGISTRAR.register("heavy_chestplate", () -> GearType.Builder.of(GearTypes.CHESTPLATE).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(19.0f).build());

    public static final DeferredHolder<GearType, GearType> HEAVY_LEGGINGS = REGISTRAR.register("heavy_leggings", () -> GearType.Builder.of(GearTypes.LEGGINGS).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(18.0f).build());

    public static final DeferredHolder<GearType, GearType> HEAVY_BOOTS = REGISTRAR.register("heavy_boots", () -> GearType.Builder.of(GearTypes.BOOTS).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(16.0f).build());

    /**
     * Robe pieces use lower multipliers (8, 12, 10 and 7) than the heavy set; a robe chestplate at
     * 12 against a heavy one at 19 is about 63 percent. Each robe piece lists ARMOR plus SPELL
     * among its relevant groups.
     */
    public static final DeferredHolder<GearType, GearType> ROBE_HELMET = REGISTRAR.register("robe_helmet", () -> GearType.Builder.of(GearTypes.HELMET).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(8.0f).relevantPropertyGroups(new GearPropertyGroup[]{GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ARMOR, RFGearPropertyGroups.SPELL}).build());

    public static final DeferredHolder<GearType, GearType> ROBE_CHESTPLATE = REGISTRAR.register("robe_chestplate", () -> GearType.Builder.of(GearTypes.CHESTPLATE).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(12.0f).relevantPropertyGroups(new GearPropertyGroup[]{GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ARMOR, RFGearPropertyGroups.SPELL}).build());

    public static final DeferredHolder<GearType, GearType> ROBE_LEGGINGS = REGISTRAR.register("robe_leggings", () -> GearType.Builder.of(GearTypes.LEGGINGS).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(10.0f).relevantPropertyGroups(new GearPropertyGroup[]{GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ARMOR, RFGearPropertyGroups.SPELL}).build());

    public static final DeferredHolder<GearType, GearType> ROBE_BOOTS = REGISTRAR.register("robe_boots", () -> GearType.Builder.of(GearTypes.BOOTS).durabilityStat(GearProperties.ARMOR_DURABILITY).armorDurabilityMultiplier(7.0f).relevantPropertyGroups(new GearPropertyGroup[]{GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ARMOR, RFGearPropertyGroups.SPELL}).build());



    /**
     * Built on the melee weapon base but granted sword digging and sweeping. Like STAFF, it lists
     * the SPELL group next to attack.
     */
    public static final DeferredHolder<GearType, GearType> SCYTHE = REGISTRAR.register("scythe", () -> GearType.Builder.of(GearTypes.MELEE_WEAPON).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.SWORD_DIG, ItemAbilities.SWORD_SWEEP}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, RFGearPropertyGroups.SPELL
    }).build());

    /**
     * Built on the shield base and limited to the shield-block ability. It lists armor, attack and
     * projectile groups together.
     */
    public static final DeferredHolder<GearType, GearType> FLAME_BULWARK = REGISTRAR.register("flame_bulwark", () -> GearType.Builder.of(GearTypes.SHIELD).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.SHIELD_BLOCK}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ARMOR, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    /**
     * Built on the pickaxe base, it mixes pickaxe digging with axe stripping and sword sweeping
     * and lists harvest, attack and projectile groups.
     */
    public static final DeferredHolder<GearType, GearType> INFERNAL_FORGE = REGISTRAR.register("infernal_forge", () -> GearType.Builder.of(GearTypes.PICKAXE).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.PICKAXE_DIG, ItemAbilities.AXE_STRIP, ItemAbilities.SWORD_SWEEP}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.HARVEST, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    /**
     * SOUL_SPEAR, ANNIHILATOR and MEAT_SHREDDER have identical definitions: sword base,
     * durability, dig and sweep, and the projectile group among their relevant groups. Only the id
     * differs.
     */
    public static final DeferredHolder<GearType, GearType> SOUL_SPEAR = REGISTRAR.register("soul_spear", () -> GearType.Builder.of(GearTypes.SWORD).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.SWORD_DIG, ItemAbilities.SWORD_SWEEP}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    public static final DeferredHolder<GearType, GearType> ANNIHILATOR = REGISTRAR.register("annihilator", () -> GearType.Builder.of(GearTypes.SWORD).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.SWORD_DIG, ItemAbilities.SWORD_SWEEP}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    public static final DeferredHolder<GearType, GearType> MEAT_SHREDDER = REGISTRAR.register("meat_shredder", () -> GearType.Builder.of(GearTypes.SWORD).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.SWORD_DIG, ItemAbilities.SWORD_SWEEP}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    /**
     * Built on the bow base with no toolActions call, so no item abilities are set here.
     * Durability and the attack and projectile groups match the sword-based entries.
     */
    public static final DeferredHolder<GearType, GearType> SEEKING_BOW = REGISTRAR.register("seeking_bow", () -> GearType.Builder.of(GearTypes.BOW).durabilityStat(GearProperties.DURABILITY).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    /**
     * Built on the generic ranged weapon base rather than the bow base; otherwise identical to
     * SEEKING_BOW.
     */
    public static final DeferredHolder<GearType, GearType> AUTOLOADER_CROSSBOW = REGISTRAR.register("autoloader_crossbow", () -> GearType.Builder.of(GearTypes.RANGED_WEAPON).durabilityStat(GearProperties.DURABILITY).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    /**
     * Built on the trident base, taking NeoForge's default trident ability set instead of an
     * explicit array.
     */
    public static final DeferredHolder<GearType, GearType> ASTRAPE = REGISTRAR.register("astrape", () -> GearType.Builder.of(GearTypes.TRIDENT).durabilityStat(GearProperties.DURABILITY).toolActions(ItemAbilities.DEFAULT_TRIDENT_ACTIONS).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, GearPropertyGroups.PROJECTILE
    }).build());

    /**
     * Because this is a block lambda, the ability array is built inside the supplier and created
     * only when the registry calls it.
     */
    public static final DeferredHolder<GearType, GearType> FURIOSO = REGISTRAR.register("furioso", () -> {
        // Combines the pickaxe, axe, shovel and sword dig abilities on the generic tool base, with
        // no sweep or strip.
        ItemAbility[] toolActions = new ItemAbility[]{ItemAbilities.PICKAXE_DIG, ItemAbilities.AXE_DIG, ItemAbilities.SHOVEL_DIG, ItemAbilities.SWORD_DIG};
        // Here relevantPropertyGroups takes the groups as varargs instead of an explicit array,
        // with the same effect. FURIOSO is the only type that lists harvest, attack, armor and
        // projectile groups together.
        return GearType.Builder.of(
                        GearTypes.TOOL
                ).durabilityStat(GearProperties.DURABILITY)
                .toolActions(toolActions)
                .relevantPropertyGroups(
                        GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL,
                        GearPropertyGroups.HARVEST, GearPropertyGroups.ATTACK,
                        GearPropertyGroups.ARMOR, GearPropertyGroups.PROJECTILE
                ).build();
    });

    /**
     * A sword that also sets armorDurabilityMultiplier to 20, above every armor type here, even
     * though its durabilityStat is DURABILITY rather than ARMOR_DURABILITY. It lists ARMOR beside
     * attack.
     */
    public static final DeferredHolder<GearType, GearType> FLAMBERGE = REGISTRAR.register("flamberge", () -> GearType.Builder.of(GearTypes.SWORD).durabilityStat(GearProperties.DURABILITY).armorDurabilityMultiplier(20f).toolActions(new ItemAbility[]{ItemAbilities.SWORD_DIG, ItemAbilities.SWORD_SWEEP}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, GearPropertyGroups.ARMOR
    }).build());


    /**
     * Built on the pickaxe base with only pickaxe digging and no projectile group, a narrower set
     * than INFERNAL_FORGE.
     */
    public static final DeferredHolder<GearType, GearType> WIDE_EXCAVATOR = REGISTRAR.register("wide_excavator", () -> GearType.Builder.of(GearTypes.PICKAXE).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.PICKAXE_DIG}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.HARVEST, GearPropertyGroups.ATTACK
    }).build());

    /**
     * Sword base with dig and sweep whose relevant groups replace PROJECTILE with SPELL, matching
     * SCYTHE's group list and abilities on a different base type.
     */
    public static final DeferredHolder<GearType, GearType> SUNDERING_ANCHOR = REGISTRAR.register("sundering_anchor", () -> GearType.Builder.of(GearTypes.SWORD).durabilityStat(GearProperties.DURABILITY).toolActions(new ItemAbility[]{ItemAbilities.SWORD_DIG, ItemAbilities.SWORD_SWEEP}).relevantPropertyGroups(new GearPropertyGroup[]{
            GearPropertyGroups.SPECIAL, GearPropertyGroups.GENERAL, GearPropertyGroups.ATTACK, RFGearPropertyGroups.SPELL
    }).build());
}
