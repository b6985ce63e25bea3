/*
 * Chooses, for each of three integrations, between its real items and the plain ones from
 * PlaceholderItems by a ReverieGear flag, so each group's ids are registered once.
 */
package com.brisarix.reverie_gear.item;

import com.brisarix.reverie_gear.ReverieGear;

import net.neoforged.bus.api.IEventBus;

public class RegistryManager {
    public static void register(IEventBus modEventBus) {
        if (ReverieGear.isIronSpellbooksLoaded) {
            // Entries are queued before ITEMS is attached to the bus, so they are in place when
            // its registry event fires.
            IronSpellbooksItems.registerItems();
            IronSpellbooksItems.ITEMS.register(modEventBus);
        } else {
            PlaceholderItems.registerIronSpellbooksPlaceholders(modEventBus);
        }
        if (ReverieGear.isCataclysmLoaded) {
            CataclysmItems.registerItems();
            CataclysmItems.ITEMS.register(modEventBus);
        } else {
            PlaceholderItems.registerCataclysmPlaceholders(modEventBus);
        }
        if (ReverieGear.isMalumLoaded) {
            MalumItems.registerItems();
            MalumItems.ITEMS.register(modEventBus);
        } else {
            PlaceholderItems.registerMalumPlaceholders(modEventBus);
        }
    }
}
