// Stand-in for Silent Gear's PartInstance: a part and the item it was made from.
package net.silentchaos512.gear.gear.part;

import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.api.part.PartType;

public class PartInstance {
    private final GearPart part;
    private final ItemStack item;

    public PartInstance(GearPart part, ItemStack item) {
        this.part = part;
        this.item = item;
    }

    public GearPart get() {
        return part;
    }

    public PartType getType() {
        return part == null ? null : part.getType();
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean isValid() {
        return part != null;
    }

    public void onAddToGear(ItemStack gear) {
    }
}
