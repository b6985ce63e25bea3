// Stand-in for Silent Gear's GearItemSet: a gear item with its main part, blueprint and template.
package net.silentchaos512.gear.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.item.blueprint.GearBlueprintItem;

public class GearItemSet<T extends GearItem> {
    private final DeferredHolder<GearType, GearType> type;
    private final String mainPartName;
    private final Supplier<T> gearSupplier;
    private final Supplier<MainPartItem> mainPartSupplier;
    private final Supplier<GearBlueprintItem> blueprintSupplier;
    private final Supplier<GearBlueprintItem> templateSupplier;
    private DeferredHolder<Item, ? extends Item> gearItem;
    private DeferredHolder<Item, MainPartItem> mainPart;
    private DeferredHolder<Item, GearBlueprintItem> blueprint;
    private DeferredHolder<Item, GearBlueprintItem> template;

    public GearItemSet(DeferredHolder<GearType, GearType> type, String mainPartName, Supplier<T> gearSupplier, Supplier<MainPartItem> mainPartSupplier,
                       Supplier<GearBlueprintItem> blueprintSupplier, Supplier<GearBlueprintItem> templateSupplier) {
        this.type = type;
        this.mainPartName = mainPartName;
        this.gearSupplier = gearSupplier;
        this.mainPartSupplier = mainPartSupplier;
        this.blueprintSupplier = blueprintSupplier;
        this.templateSupplier = templateSupplier;
    }

    public void registerGearItem(DeferredRegister.Items items) {
        gearItem = items.register(type.getId().getPath(), () -> (Item) gearSupplier.get());
    }

    public void registerMainPartItem(DeferredRegister.Items items) {
        mainPart = items.register(mainPartName, mainPartSupplier);
    }

    public void registerBlueprintItem(DeferredRegister.Items items) {
        blueprint = items.register(type.getId().getPath() + "_blueprint", blueprintSupplier);
    }

    public void registerTemplateItem(DeferredRegister.Items items) {
        template = items.register(type.getId().getPath() + "_template", templateSupplier);
    }

    @SuppressWarnings("unchecked")
    public T gearItem() {
        return (T) gearItem.get();
    }

    public MainPartItem mainPart() {
        return mainPart.get();
    }

    public GearBlueprintItem blueprint() {
        return blueprint.get();
    }

    public GearBlueprintItem template() {
        return template.get();
    }
}
