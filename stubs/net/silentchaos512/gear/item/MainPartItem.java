// Stand-in for Silent Gear's MainPartItem.
package net.silentchaos512.gear.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearType;

public class MainPartItem extends Item {
    private final Supplier<GearType> gearType;

    public MainPartItem(Supplier<GearType> gearType, Item.Properties properties) {
        super(properties);
        this.gearType = gearType;
    }

    public GearType getGearType() {
        return gearType.get();
    }
}
