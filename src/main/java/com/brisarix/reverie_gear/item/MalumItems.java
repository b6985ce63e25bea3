/*
 * Declares gear item sets for three gear types and queues their items on one deferred item
 * register. Each static set field calls register while the class initialises, adding a GearItemSet
 * built from a gear type, a part name and four suppliers to a shared list. registerItems registers
 * four items per listed set. addToTab reads the same list to fill a creative tab.
 */
package com.brisarix.reverie_gear.item;

import com.brisarix.reverie_gear.item.gear.RFGearFuriosoItem;
import com.brisarix.reverie_gear.item.gear.RFGearMalumScytheItem;
import com.brisarix.reverie_gear.item.gear.RFGearSunderingAnchorItem;
import com.brisarix.reverie_gear.setup.gear.RFGearTypes;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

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

public class MalumItems {
    /**
     * Its entries become real items only after this register is attached to the mod event bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("reverie_gear");

    /**
     * Declared before the set fields so that it already exists when their initialisers call
     * register.
     */
    private static final List<GearItemSet<?>> ITEM_SETS = new ArrayList<>();

    private static <T extends GearItemSet<?>> T register(
            DeferredHolder<GearType, ?> gearType, String name,
            Supplier<? extends GearItem> gearSupplier,
            Supplier<? extends MainPartItem> mainPartSupplier,
            Supplier<? extends GearBlueprintItem> blueprintSupplier,
            Supplier<? extends GearBlueprintItem> templateSupplier) {

        // Raw types connect the wildcard suppliers to the generic constructor. The cast to T is
        // unchecked and relies on the field's declared item type.
        @SuppressWarnings({"unchecked", "rawtypes"})
        T set = (T) new GearItemSet((DeferredHolder) gearType, name, (Supplier) gearSupplier,
                (Supplier) mainPartSupplier, (Supplier) blueprintSupplier, (Supplier) templateSupplier);
        ITEM_SETS.add(set);
        return set;
    }

    // 遍历并注册
    public static void registerItems() {
        // Class initialisation runs before this static method's body, so all three sets are
        // already listed. Each set registers its gear item, main part, blueprint and template, in
        // that order.
        for (GearItemSet<?> set : ITEM_SETS) {
            set.registerGearItem(ITEMS);
            set.registerMainPartItem(ITEMS);
            set.registerBlueprintItem(ITEMS);
            set.registerTemplateItem(ITEMS);
        }
    }

    /**
     * Call this only after registration, because it reads the registered items, four per set, in
     * field order.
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
     * The field is named MALUM_SCYTHE, but the gear type is RFGearTypes.SCYTHE. Its gear item also
     * receives the spirit type MalumSpiritTypes.WICKED_SPIRIT.
     */
    public static final GearItemSet<RFGearMalumScytheItem> MALUM_SCYTHE = register(RFGearTypes.SCYTHE,
            "scythe_blade",
            () -> new RFGearMalumScytheItem(RFGearTypes.SCYTHE, MalumSpiritTypes.WICKED_SPIRIT),
            () -> new MainPartItem(RFGearTypes.SCYTHE, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.SCYTHE, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.SCYTHE, BlueprintType.TEMPLATE, new Item.Properties()));

    public static final GearItemSet<RFGearFuriosoItem> FURIOSO = register(RFGearTypes.FURIOSO,
            "furioso_blade",
            () -> new RFGearFuriosoItem(RFGearTypes.FURIOSO),
            () -> new MainPartItem(RFGearTypes.FURIOSO, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.FURIOSO, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.FURIOSO, BlueprintType.TEMPLATE, new Item.Properties()));

    /**
     * The gear item receives a method reference to the holder's get rather than the holder itself.
     * As a result, the gear type is looked up only when the item calls that supplier.
     */
    public static final GearItemSet<RFGearSunderingAnchorItem> SUNDERING_ANCHOR = register(RFGearTypes.SUNDERING_ANCHOR,
            "sundering_anchor_blade",
            () -> new RFGearSunderingAnchorItem(RFGearTypes.SUNDERING_ANCHOR::get),
            () -> new MainPartItem(RFGearTypes.SUNDERING_ANCHOR, new Item.Properties().stacksTo(1).setNoRepair()),
            () -> new GearBlueprintItem(RFGearTypes.SUNDERING_ANCHOR, BlueprintType.BLUEPRINT, new Item.Properties()),
            () -> new GearBlueprintItem(RFGearTypes.SUNDERING_ANCHOR, BlueprintType.TEMPLATE, new Item.Properties()));
}
