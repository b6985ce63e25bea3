/*
 * Starts the mod with no optional mods and checks that their content is replaced or left out: part
 * items become plain Item placeholders, the staff gear item is absent, no data component types
 * exist, and the creative tab lists only the base sets.
 */
package com.brisarix.reverie_gear;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReverieGearWithoutOptionalModsTest {
    @BeforeAll
    static void start() {
        TestHost.start(List.of());
    }

    @Test
    void absentModsGetPlaceholderPartsAndNoDataComponents() {
        List<ResourceLocation> items = ReverieGearStartTest.registered("minecraft:item");
        assertEquals(38, items.size());
        for (String part : List.of("staff_head", "flamberge_blade", "flame_bulwark_plate", "infernal_forge_head", "furioso_blade", "sundering_anchor_blade")) {
            Item placeholder = BuiltInRegistries.ITEM.get(ReverieGear.getId(part));
            // Class equality rather than instanceof, so each placeholder must be exactly Item and
            // not a subclass.
            assertEquals(Item.class, placeholder.getClass());
        }
        assertFalse(items.contains(ReverieGear.getId("staff")));
        assertTrue(ReverieGearStartTest.registered("minecraft:data_component_type").isEmpty());
        // Gear types and entity types keep the same counts as when all optional mods are loaded.
        assertEquals(23, ReverieGearStartTest.registered("silentgear:gear_type").size());
        assertEquals(7, ReverieGearStartTest.registered("minecraft:entity_type").size());
    }

    @Test
    void creativeTabShowsOnlyTheBaseSets() {
        List<ItemStack> items = BuiltInRegistries.CREATIVE_MODE_TAB.get(ReverieGear.getId("reverie_gear")).getDisplayItems();
        // Twenty entries, the last of them, at index 19, being the heavy boots template.
        assertEquals(20, items.size());
        assertEquals(ReverieGear.getId("heavy_boots_template"), BuiltInRegistries.ITEM.getKey(items.get(19).getItem()));
    }
}
