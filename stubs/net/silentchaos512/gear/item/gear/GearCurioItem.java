// Stand-in for Silent Gear's GearCurioItem.
package net.silentchaos512.gear.item.gear;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearItem;
import net.silentchaos512.gear.api.item.GearType;

public class GearCurioItem extends Item implements GearItem {
    private final Supplier<GearType> gearType;

    private final String slot;

    public GearCurioItem(Supplier<GearType> gearType, String slot, Item.Properties properties) {
        super(properties);
        this.gearType = gearType;
        this.slot = slot;
    }

    public String getSlot() {
        return slot;
    }

    @Override
    public GearType getGearType() {
        return gearType.get();
    }
}
