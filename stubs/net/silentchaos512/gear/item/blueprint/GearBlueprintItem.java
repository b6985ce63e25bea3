// Stand-in for Silent Gear's GearBlueprintItem.
package net.silentchaos512.gear.item.blueprint;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.silentchaos512.gear.api.item.GearType;

public class GearBlueprintItem extends Item {
    /**
     * Drops both types Silent Gear keeps.
     */
    public GearBlueprintItem(Supplier<GearType> gearType, BlueprintType type, Item.Properties properties) {
        super(properties);
    }
}
