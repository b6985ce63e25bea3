/*
 * Declares the mod's own gear item sets and its creative tab, and fills that tab from these sets
 * and, depending on flags in ReverieGear, from the integration item classes. Each GearItemSet
 * holds four lazy suppliers for one gear type: the finished gear item, its main part, a blueprint
 * and a template. registerItems queues all four for every set on ITEMS, and the tab's display
 * callback later lists them in that same order.
 */
package com.brisarix.reverie_gear.item;

import com.brisarix.reverie_gear.ReverieGear;
import com.brisarix.reverie_gear.item.gear.RFGearArmorItem;
import com.brisarix.reverie_gear.item.gear.RFGearWideExcavator;
import com.brisarix.reverie_gear.setup.gear.RFGearTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.item.GearItemSet;
import net.silentchaos512.gear.item.MainPartItem;
import net.silentchaos512.gear.item.blueprint.BlueprintType;
import net.silentchaos512.gear.item.blueprint.GearBlueprintItem;

public class RFItems {
    /**
     * registerItems must run before this register's registry event fires, since queued suppliers
     * are invoked only then.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("reverie_gear");
    /**
     * Holds the one creative tab declared below.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "reverie_gear");

    // Items
    public static final GearItemSet<RFGearWideExcavator> WIDE_EXCAVATOR = new GearItemSet<>(RFGearTypes.WIDE_EXCAVATOR, "wide_excavator_head",
            () -> new RFGearWideExcavator(RFGearTypes.WIDE_EXCAVATOR),
            () -> new MainPartItem(RFGearTypes.WIDE_EXCAVATOR,
                new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.WIDE_EXCAVATOR, BlueprintType.BLUEPRINT,
                new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.WIDE_EXCAVATOR,
                BlueprintType.TEMPLATE, new Item.Properties()));
    /**
     * The armor sets follow the excavator's pattern, adding the ArmorItem.Type slot to the gear
     * item and a part name such as heavy_helmet_plate. Main parts stack to one and cannot be
     * repaired, while blueprint and template differ only in BlueprintType and keep default
     * properties.
     */
    public static final GearItemSet<RFGearArmorItem> HEAVY_HELMET = new GearItemSet<>(RFGearTypes.HEAVY_HELMET, "heavy_helmet_plate",
            () -> new RFGearArmorItem(RFGearTypes.HEAVY_HELMET, ArmorItem.Type.HELMET),
            () -> new MainPartItem(RFGearTypes.HEAVY_HELMET,
                    new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_HELMET, BlueprintType.BLUEPRINT,
                    new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_HELMET,
                    BlueprintType.TEMPLATE, new Item.Properties()));
    public static final GearItemSet<RFGearArmorItem> HEAVY_CHESTPLATE = new GearItemSet<>(RFGearTypes.HEAVY_CHESTPLATE, "heavy_chestplate_plate",
            () -> new RFGearArmorItem(RFGearTypes.HEAVY_CHESTPLATE, ArmorItem.Type.CHESTPLATE),
            () -> new MainPartItem(RFGearTypes.HEAVY_CHESTPLATE,
                    new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_CHESTPLATE, BlueprintType.BLUEPRINT,
                    new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_CHESTPLATE,
                    BlueprintType.TEMPLATE, new Item.Properties()));
    public static final GearItemSet<RFGearArmorItem> HEAVY_LEGGINGS = new GearItemSet<>(RFGearTypes.HEAVY_LEGGINGS, "heavy_leggings_plate",
            () -> new RFGearArmorItem(RFGearTypes.HEAVY_LEGGINGS, ArmorItem.Type.LEGGINGS),
            () -> new MainPartItem(RFGearTypes.HEAVY_LEGGINGS,
                    new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_LEGGINGS, BlueprintType.BLUEPRINT,
                    new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_LEGGINGS,
                    BlueprintType.TEMPLATE, new Item.Properties()));
    public static final GearItemSet<RFGearArmorItem> HEAVY_BOOTS = new GearItemSet<>(RFGearTypes.HEAVY_BOOTS, "heavy_boots_plate",
            () -> new RFGearArmorItem(RFGearTypes.HEAVY_BOOTS, ArmorItem.Type.BOOTS),
            () -> new MainPartItem(RFGearTypes.HEAVY_BOOTS,
                    new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_BOOTS, BlueprintType.BLUEPRINT,
                    new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.HEAVY_BOOTS,
                    BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * Queues four entries per set, twenty in all, on ITEMS without running any supplier. A new set
     * needs its four calls here and an addToTab call in the tab below, or it is registered but not
     * shown, or shown but never registered.
     */
    public static void registerItems() {
        WIDE_EXCAVATOR.registerGearItem(ITEMS);
        WIDE_EXCAVATOR.registerMainPartItem(ITEMS);
        WIDE_EXCAVATOR.registerBlueprintItem(ITEMS);
        WIDE_EXCAVATOR.registerTemplateItem(ITEMS);
        HEAVY_HELMET.registerGearItem(ITEMS);
        HEAVY_HELMET.registerMainPartItem(ITEMS);
        HEAVY_HELMET.registerBlueprintItem(ITEMS);
        HEAVY_HELMET.registerTemplateItem(ITEMS);
        HEAVY_CHESTPLATE.registerGearItem(ITEMS);
        HEAVY_CHESTPLATE.registerMainPartItem(ITEMS);
        HEAVY_CHESTPLATE.registerBlueprintItem(ITEMS);
        HEAVY_CHESTPLATE.registerTemplateItem(ITEMS);
        HEAVY_LEGGINGS.registerGearItem(ITEMS);
        HEAVY_LEGGINGS.registerMainPartItem(ITEMS);
        HEAVY_LEGGINGS.registerBlueprintItem(ITEMS);
        HEAVY_LEGGINGS.registerTemplateItem(ITEMS);
        HEAVY_BOOTS.registerGearItem(ITEMS);
        HEAVY_BOOTS.registerMainPartItem(ITEMS);
        HEAVY_BOOTS.registerBlueprintItem(ITEMS);
        HEAVY_BOOTS.registerTemplateItem(ITEMS);

    }

    // 注册创造模式物品栏
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB_REVERIE_FOUNDRY = CREATIVE_MODE_TABS.register("reverie_gear", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.reverie_gear"))
                    .icon(() -> HEAVY_HELMET.gearItem().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // This callback runs when the tab's contents are built, not while the
                        // class loads, so reading the set fields here does not depend on their
                        // declaration order relative to the tab field.
                        addToTab(output, WIDE_EXCAVATOR);
                        addToTab(output, HEAVY_HELMET);
                        addToTab(output, HEAVY_CHESTPLATE);
                        addToTab(output, HEAVY_LEGGINGS);
                        addToTab(output, HEAVY_BOOTS);


                        // Integration items are listed only when their flag is set, matching
                        // RegistryManager, which registers them under the same flags; with a flag
                        // false only the plain items from PlaceholderItems exist, and none of
                        // those is added to the tab.
                        if (ReverieGear.isIronSpellbooksLoaded) {
                            IronSpellbooksItems.addToTab(output);
                        }

                        if (ReverieGear.isCataclysmLoaded) {
                            CataclysmItems.addToTab(output);
                        }

                        if (ReverieGear.isMalumLoaded) {
                            MalumItems.addToTab(output);
                        }

                    }).build()
    );

    // 辅助方法：简化添加流程，防止漏写
    private static void addToTab(CreativeModeTab.Output output, GearItemSet<?> set) {
        // Entries go in a fixed order for each set, gear item, main part, blueprint, template, so
        // each gear type's four items sit together in the tab.
        if (set != null) {
            output.accept(set.gearItem());
            output.accept(set.mainPart());
            output.accept(set.blueprint());
            output.accept(set.template());
        }
    }
}
