// Stand-in for Malum's MalumItems.
package com.sammy.malum.registry.common.item;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class MalumItems {
    public static final Supplier<Item> NECKLACE_OF_THE_HIDDEN_BLADE = Suppliers.memoize(() -> new Item(new Item.Properties().stacksTo(1)));
}
