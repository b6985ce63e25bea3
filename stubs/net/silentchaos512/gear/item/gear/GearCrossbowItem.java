// Stand-in for Silent Gear's GearCrossbowItem.
package net.silentchaos512.gear.item.gear;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;

public class GearCrossbowItem extends Item implements GearItem {
    private final Supplier<GearType> gearType;

    public GearCrossbowItem(Supplier<GearType> gearType, Item.Properties properties) {
        super(properties);
        this.gearType = gearType;
    }

    @Override
    public GearType getGearType() {
        return gearType.get();
    }
}
