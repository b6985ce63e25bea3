// Stand-in for Silent Gear's GearArrowItem.
package net.silentchaos512.gear.item.gear;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.util.GearHelper;

public class GearArrowItem extends Item implements GearItem {
    private final Supplier<GearType> gearType;

    public GearArrowItem(Supplier<GearType> gearType) {
        super(GearHelper.getBaseItemProperties());
        this.gearType = gearType;
    }

    @Override
    public GearType getGearType() {
        return gearType.get();
    }
}
