// Stand-in for Silent Gear's GearTridentItem.
package net.silentchaos512.gear.item.gear;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.item.GearWeapon;

public class GearTridentItem extends Item implements GearWeapon {
    private final Supplier<GearType> gearType;

    public GearTridentItem(Supplier<GearType> gearType, Item.Properties properties) {
        super(properties);
        this.gearType = gearType;
    }

    @Override
    public GearType getGearType() {
        return gearType.get();
    }
}
