// Stand-in for Silent Gear's MainPartItem.
package net.silentchaos512.gear.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearType;

public class MainPartItem extends Item {
    /**
     * The gear type argument is dropped in this stub, unlike Silent Gear, which keeps it.
     */
    public MainPartItem(Supplier<GearType> gearType, Item.Properties properties) {
        super(properties);
    }
}
