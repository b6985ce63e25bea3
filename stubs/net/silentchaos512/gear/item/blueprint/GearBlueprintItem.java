// Stand-in for Silent Gear's GearBlueprintItem.
package net.silentchaos512.gear.item.blueprint;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearType;

public class GearBlueprintItem extends Item {
    private final Supplier<GearType> gearType;
    private final BlueprintType type;

    public GearBlueprintItem(Supplier<GearType> gearType, BlueprintType type, Item.Properties properties) {
        super(properties);
        this.gearType = gearType;
        this.type = type;
    }

    public GearType getGearType() {
        return gearType.get();
    }

    public BlueprintType getBlueprintType() {
        return type;
    }
}
