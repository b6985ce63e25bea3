/*
 * Declares gear item sets for seven gear types and queues their items on one deferred item
 * register. Each static set field calls register while the class initialises, which builds a
 * GearItemSet from a gear type, a part name and four suppliers, and records it in a shared list.
 * registerItems walks that list to register every set's gear item, main part, blueprint and
 * template. addToTab walks the list again to put those same items into a creative tab.
 */
package com.brisarix.reverie_gear.item;

import com.brisarix.reverie_gear.item.gear.RFGearAnnihilatorItem;
import com.brisarix.reverie_gear.item.gear.RFGearAstrapeItem;
import com.brisarix.reverie_gear.item.gear.RFGearInfernalForgeItem;
import com.brisarix.reverie_gear.item.gear.RFGearMeatShredderItem;
import com.brisarix.reverie_gear.item.gear.RFGearSeekingBowItem;
import com.brisarix.reverie_gear.item.gear.RFGearShieldItem;
import com.brisarix.reverie_gear.item.gear.RFGearSoulSpearItem;
import com.brisarix.reverie_gear.setup.gear.RFGearTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.item.GearItemSet;
import net.silentchaos512.gear.item.MainPartItem;
import net.silentchaos512.gear.item.blueprint.BlueprintType;
import net.silentchaos512.gear.item.blueprint.GearBlueprintItem;

public class CataclysmItems {
    /**
     * Entries queued here take effect only after this register is attached to the mod event bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("reverie_gear");

    /**
     * This field must be declared above the set fields. Static initialisers run top to bottom, so
     * if it came later, register would add to a null list and class loading would fail.
     */
    private static final List<GearItemSet<?>> ITEM_SETS = new ArrayList<>();

    /**
     * Wraps the GearItemSet constructor so that each set is remembered for registerItems and
     * addToTab. The caller's field type fixes T.
     */
    private static <T extends GearItemSet<?>> T register(
            DeferredHolder<GearType, ?> gearType, String name,
            Supplier<? extends GearItem> gearSupplier,
            Supplier<? extends MainPartItem> mainPartSupplier,
            Supplier<? extends GearBlueprintItem> blueprintSupplier,
            Supplier<? extends GearBlueprintItem> templateSupplier) {

        // Raw types bridge the wildcard suppliers to the generic constructor. The unchecked cast
        // relies on the caller declaring the matching item class, e.g.
        // GearItemSet<RFGearAstrapeItem> together with an RFGearAstrapeItem supplier; a mismatch
        // is not caught here.
        @SuppressWarnings({"unchecked", "rawtypes"})
        T set = (T) new GearItemSet((DeferredHolder) gearType, name, (Supplier) gearSupplier,
                (Supplier) mainPartSupplier, (Supplier) blueprintSupplier, (Supplier) templateSupplier);
        // Sets are added in the order the fields below are declared, and that is also their order
        // in the creative tab.
        ITEM_SETS.add(set);
        return set;
    }

    // 遍历并注册
    public static void registerItems() {
        // Calling this static method first triggers class initialisation, so every set field has
        // already added itself to the list before the loop starts. For each set, items are
        // registered in this order: gear, main part, blueprint, template.
        for (GearItemSet<?> set : ITEM_SETS) {
            set.registerGearItem(ITEMS);
            set.registerMainPartItem(ITEMS);
            set.registerBlueprintItem(ITEMS);
            set.registerTemplateItem(ITEMS);
        }
    }

    /**
     * Reads the items that registerItems queued, so call it only after registration has completed.
     * Each set contributes four entries, in the same order used for registration.
     */
    public static void addToTab(CreativeModeTab.Output output) {
        for (GearItemSet<?> set : ITEM_SETS) {
            if (set != null) {
                output.accept(set.gearItem());
                output.accept(set.mainPart());
                output.accept(set.blueprint());
                output.accept(set.template());
            }
        }
    }

    /**
     * Every item is passed as a lambda, so nothing is constructed while this class loads. Main
     * parts stack to one and cannot be repaired; the blueprint and the template differ only in
     * BlueprintType.
     */
    public static final GearItemSet<RFGearAstrapeItem> ASTRAPE = register(RFGearTypes.ASTRAPE,
            "astrape_blade",
            () -> new RFGearAstrapeItem(RFGearTypes.ASTRAPE),
            () -> new MainPartItem(RFGearTypes.ASTRAPE, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.ASTRAPE, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.ASTRAPE, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearSeekingBowItem> SEEKING_BOW = register(RFGearTypes.SEEKING_BOW,
            "seeking_bow_limb",
            () -> new RFGearSeekingBowItem(RFGearTypes.SEEKING_BOW),
            () -> new MainPartItem(RFGearTypes.SEEKING_BOW, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.SEEKING_BOW, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.SEEKING_BOW, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearMeatShredderItem> MEAT_SHREDDER = register(RFGearTypes.MEAT_SHREDDER,
            "meat_shredder_blade",
            () -> new RFGearMeatShredderItem(RFGearTypes.MEAT_SHREDDER),
            () -> new MainPartItem(RFGearTypes.MEAT_SHREDDER, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.MEAT_SHREDDER, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.MEAT_SHREDDER, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearAnnihilatorItem> ANNIHILATOR = register(RFGearTypes.ANNIHILATOR,
            "annihilator_blade",
            () -> new RFGearAnnihilatorItem(RFGearTypes.ANNIHILATOR),
            () -> new MainPartItem(RFGearTypes.ANNIHILATOR, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.ANNIHILATOR, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.ANNIHILATOR, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearSoulSpearItem> SOUL_SPEAR = register(RFGearTypes.SOUL_SPEAR,
            "soul_spear_blade",
            () -> new RFGearSoulSpearItem(RFGearTypes.SOUL_SPEAR),
            () -> new MainPartItem(RFGearTypes.SOUL_SPEAR, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.SOUL_SPEAR, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.SOUL_SPEAR, BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * This set builds its gear item from the shield item class rather than from a dedicated class
     * for its type.
     */
    public static final GearItemSet<RFGearShieldItem> FLAME_BULWARK = register(RFGearTypes.FLAME_BULWARK,
            "flame_bulwark_plate",
            () -> new RFGearShieldItem(RFGearTypes.FLAME_BULWARK),
            () -> new MainPartItem(RFGearTypes.FLAME_BULWARK, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.FLAME_BULWARK, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.FLAME_BULWARK, BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * This is the last declared set, so its four items are listed last in the creative tab.
     */
    public static final GearItemSet<RFGearInfernalForgeItem> INFERNAL_FORGE = register(RFGearTypes.INFERNAL_FORGE,
            "infernal_forge_head",
            () -> new RFGearInfernalForgeItem(RFGearTypes.INFERNAL_FORGE),
            () -> new MainPartItem(RFGearTypes.INFERNAL_FORGE, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.INFERNAL_FORGE, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.INFERNAL_FORGE, BlueprintType.TEMPLATE, new Item.Properties()));
}
