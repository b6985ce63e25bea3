/*
 * Registers groups of plain items with no behaviour of their own under the reverie_gear namespace,
 * one group per method. Each method builds its own DeferredRegister, queues item suppliers by id
 * and attaches that register to the mod event bus, so the items are created only when the bus
 * fires its registry event. RegistryManager calls a method only when the matching loaded flag on
 * ReverieGear is false.
 */
package com.brisarix.reverie_gear.item;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PlaceholderItems {
    /**
     * These ids share the reverie_gear namespace with every other register, so no other register
     * may queue them in the same run; RegistryManager calls either this method or
     * IronSpellbooksItems.registerItems, never both.
     */
    public static void registerIronSpellbooksPlaceholders(IEventBus modEventBus) {
        DeferredRegister.Items placeholders = DeferredRegister.createItems("reverie_gear");
        // Default properties give a stack size of 64 and no durability; the returned holders are
        // dropped, so these items are reachable only by id.
        placeholders.register("staff_head", () -> new Item(new Item.Properties()));
        placeholders.register("spellbook_cover", () -> new Item(new Item.Properties()));
        placeholders.register("robe_helmet_fabric", () -> new Item(new Item.Properties()));
        placeholders.register("robe_chestplate_fabric", () -> new Item(new Item.Properties()));
        placeholders.register("robe_leggings_fabric", () -> new Item(new Item.Properties()));
        placeholders.register("robe_boots_fabric", () -> new Item(new Item.Properties()));
        placeholders.register("autoloader_crossbow_limb", () -> new Item(new Item.Properties()));
        placeholders.register("flamberge_blade", () -> new Item(new Item.Properties()));
        // Attached after all entries are queued; the suppliers above are invoked only when the
        // registry event fires on this bus.
        placeholders.register(modEventBus);
    }

    public static void registerCataclysmPlaceholders(IEventBus modEventBus) {
        DeferredRegister.Items placeholders = DeferredRegister.createItems("reverie_gear");
        placeholders.register("astrape_blade", () -> new Item(new Item.Properties()));
        placeholders.register("seeking_bow_limb", () -> new Item(new Item.Properties()));
        placeholders.register("meat_shredder_blade", () -> new Item(new Item.Properties()));
        placeholders.register("annihilator_blade", () -> new Item(new Item.Properties()));
        placeholders.register("soul_spear_blade", () -> new Item(new Item.Properties()));
        placeholders.register("flame_bulwark_plate", () -> new Item(new Item.Properties()));
        placeholders.register("infernal_forge_head", () -> new Item(new Item.Properties()));
        placeholders.register(modEventBus);
    }

    public static void registerMalumPlaceholders(IEventBus modEventBus) {
        DeferredRegister.Items placeholders = DeferredRegister.createItems("reverie_gear");
        placeholders.register("scythe_blade", () -> new Item(new Item.Properties()));
        placeholders.register("furioso_blade", () -> new Item(new Item.Properties()));
        placeholders.register("sundering_anchor_blade", () -> new Item(new Item.Properties()));
        placeholders.register(modEventBus);
    }
}
