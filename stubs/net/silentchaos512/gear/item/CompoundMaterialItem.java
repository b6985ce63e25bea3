// Stand-in for Silent Gear's CompoundMaterialItem (alloys and other mixed materials).
package net.silentchaos512.gear.item;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.silentchaos512.gear.gear.material.MaterialInstance;
import net.silentchaos512.gear.setup.SgDataComponents;

public class CompoundMaterialItem extends Item {
    public CompoundMaterialItem(Item.Properties properties) {
        super(properties);
    }

    public static List<MaterialInstance> getSubMaterials(ItemStack stack) {
        return stack.getOrDefault(SgDataComponents.MATERIAL_LIST, List.of());
    }
}
