/*
 * Declares gear item sets for eight gear types, four of them robe armor pieces, and queues their
 * items on one deferred item register. Each static set field calls register during class
 * initialisation, which wraps a gear type, a part name and four suppliers in a GearItemSet and
 * appends it to a shared list. registerItems then registers the gear item, main part, blueprint
 * and template of every listed set. addToTab uses the same list to fill a creative tab.
 */
package com.brisarix.reverie_gear.item;

import com.brisarix.reverie_gear.item.gear.RFGearAutoloaderCrossbow;
import com.brisarix.reverie_gear.item.gear.RFGearFlambergeItem;
import com.brisarix.reverie_gear.item.gear.RFGearSpellBookItem;
import com.brisarix.reverie_gear.item.gear.RFGearSpellMageRobe;
import com.brisarix.reverie_gear.item.gear.RFGearStaffItem;
import com.brisarix.reverie_gear.setup.gear.RFGearTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ArmorItem;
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

public class IronSpellbooksItems {
    /**
     * Items registered here take effect only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("reverie_gear");

    /**
     * Must stay above the set fields, because static fields initialise in declaration order and
     * register writes to this list. If it were declared later, the first set would hit a null
     * list.
     */
    private static final List<GearItemSet<?>> ITEM_SETS = new ArrayList<>();

    /**
     * Creates a set and records it, so that registerItems and addToTab see every field declared
     * below.
     */
    private static <T extends GearItemSet<?>> T register(
            DeferredHolder<GearType, ?> gearType, String name,
            Supplier<? extends GearItem> gearSupplier,
            Supplier<? extends MainPartItem> mainPartSupplier,
            Supplier<? extends GearBlueprintItem> blueprintSupplier,
            Supplier<? extends GearBlueprintItem> templateSupplier) {

        // Raw types let wildcard suppliers reach the generic GearItemSet constructor. The
        // unchecked cast to T assumes the declared field type matches the item the gear supplier
        // creates.
        @SuppressWarnings({"unchecked", "rawtypes"})
        T set = (T) new GearItemSet((DeferredHolder) gearType, name, (Supplier) gearSupplier,
                (Supplier) mainPartSupplier, (Supplier) blueprintSupplier, (Supplier) templateSupplier);
        // List order follows field declaration order, from STAFF through FLAMBERGE.
        ITEM_SETS.add(set);
        return set;
    }

    // 遍历并注册
    public static void registerItems() {
        // The first call to a static method finishes class initialisation, so all eight sets are
        // in the list before this loop runs. Each set registers its gear item, main part,
        // blueprint and template, in that order.
        for (GearItemSet<?> set : ITEM_SETS) {
            set.registerGearItem(ITEMS);
            set.registerMainPartItem(ITEMS);
            set.registerBlueprintItem(ITEMS);
            set.registerTemplateItem(ITEMS);
        }
    }

    /**
     * Must run after registerItems has been processed, since it reads the registered items. It
     * adds four entries per set, in field order.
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
     * Suppliers are lambdas, so no item exists until they are called. The main part is limited to
     * a stack of one and cannot be repaired.
     */
    public static final GearItemSet<RFGearStaffItem> STAFF = register(RFGearTypes.STAFF,
            "staff_head",
            () -> new RFGearStaffItem(RFGearTypes.STAFF),
            () -> new MainPartItem(RFGearTypes.STAFF, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.STAFF, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.STAFF, BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * Unlike the other sets, the gear item here also takes a name and its own properties: a stack
     * of one and no repair, matching its main part.
     */
    public static final GearItemSet<RFGearSpellBookItem> SPELL_BOOK = register(RFGearTypes.SPELLBOOK,
            "spellbook_cover",
            () -> new RFGearSpellBookItem(RFGearTypes.SPELLBOOK,"spellbook",new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new MainPartItem(RFGearTypes.SPELLBOOK, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.SPELLBOOK, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.SPELLBOOK, BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * The four robe sets share one item class and differ only in gear type, part name and armor
     * slot, from HELMET here to BOOTS in the last robe set.
     */
    public static final GearItemSet<RFGearSpellMageRobe> ROBE_HELMET = register(RFGearTypes.ROBE_HELMET,
            "robe_helmet_fabric",
            () -> new RFGearSpellMageRobe(RFGearTypes.ROBE_HELMET, ArmorItem.Type.HELMET),
            () -> new MainPartItem(RFGearTypes.ROBE_HELMET, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_HELMET, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_HELMET, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearSpellMageRobe> ROBE_CHESTPLATE = register(RFGearTypes.ROBE_CHESTPLATE,
            "robe_chestplate_fabric",
            () -> new RFGearSpellMageRobe(RFGearTypes.ROBE_CHESTPLATE, ArmorItem.Type.CHESTPLATE),
            () -> new MainPartItem(RFGearTypes.ROBE_CHESTPLATE, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_CHESTPLATE, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_CHESTPLATE, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearSpellMageRobe> ROBE_LEGGINGS = register(RFGearTypes.ROBE_LEGGINGS,
            "robe_leggings_fabric",
            () -> new RFGearSpellMageRobe(RFGearTypes.ROBE_LEGGINGS, ArmorItem.Type.LEGGINGS),
            () -> new MainPartItem(RFGearTypes.ROBE_LEGGINGS, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_LEGGINGS, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_LEGGINGS, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearSpellMageRobe> ROBE_BOOTS = register(RFGearTypes.ROBE_BOOTS,
            "robe_boots_fabric",
            () -> new RFGearSpellMageRobe(RFGearTypes.ROBE_BOOTS, ArmorItem.Type.BOOTS),
            () -> new MainPartItem(RFGearTypes.ROBE_BOOTS, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_BOOTS, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.ROBE_BOOTS, BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * The blueprint and template suppliers differ only in BlueprintType, as in every set in this
     * class.
     */
    public static final GearItemSet<RFGearAutoloaderCrossbow> AUTOLOADER_CROSSBOW = register(RFGearTypes.AUTOLOADER_CROSSBOW,
            "autoloader_crossbow_limb",
            () -> new RFGearAutoloaderCrossbow(RFGearTypes.AUTOLOADER_CROSSBOW),
            () -> new MainPartItem(RFGearTypes.AUTOLOADER_CROSSBOW, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.AUTOLOADER_CROSSBOW, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.AUTOLOADER_CROSSBOW, BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * This is the last set, so its items are registered and shown in the tab last.
     */
    public static final GearItemSet<RFGearFlambergeItem> FLAMBERGE = register(RFGearTypes.FLAMBERGE,
            "flamberge_blade",
            () -> new RFGearFlambergeItem(RFGearTypes.FLAMBERGE),
            () -> new MainPartItem(RFGearTypes.FLAMBERGE, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.FLAMBERGE, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.FLAMBERGE, BlueprintType.TEMPLATE, new Item.Properties()));

}
