/*
 * Starts the mod once with every id in TestHost.ALL_MODS, then checks registry contents, the
 * client setup and the creative tab, with all tests reading the same started state. The registered
 * helper reads ExampleHost.REGISTERED, which maps a registry id to the ids added to it, and
 * namespaces reduces those ids to their namespaces. The start test without optional mods reuses
 * both helpers.
 */
package com.brisarix.reverie_gear;

import static org.junit.jupiter.api.Assertions.*;

import com.brisarix.reverie_gear.client.renderer.RF_NoopRenderer;
import com.brisarix.reverie_gear.item.RFItems;
import com.brisarix.reverie_gear.registry.RFEntityRegistry;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ExampleHost;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReverieGearStartTest {
    @BeforeAll
    static void start() {
        TestHost.start(TestHost.ALL_MODS);
    }

    static List<ResourceLocation> registered(String registry) {
        // An unknown registry id yields an empty list, so a count check reads 0 instead of failing
        // on null.
        return ExampleHost.REGISTERED.getOrDefault(ResourceLocation.parse(registry), List.of());
    }

    static Set<String> namespaces(String registry) {
        // Collected into a set, so a result holding one namespace means every entry shares it.
        return registered(registry).stream().map(ResourceLocation::getNamespace).collect(Collectors.toSet());
    }

    @Test
    void commonStartRegistersEverythingOfTheLoadedMods() {
        assertEquals(23, registered("silentgear:gear_type").size());
        assertEquals(Set.of("reverie_gear"), namespaces("silentgear:gear_type"));
        // The six gear properties sit under the silentgear namespace, even though the gear types
        // above are all under reverie_gear.
        assertEquals(6, registered("silentgear:gear_property").size());
        assertEquals(Set.of("silentgear"), namespaces("silentgear:gear_property"));
        assertEquals(7, registered("minecraft:data_component_type").size());
        // Without optional mods the count is 38, so the optional sets add 54 items here.
        assertEquals(92, registered("minecraft:item").size());
        assertTrue(registered("minecraft:item").contains(ResourceLocation.parse("reverie_gear:sundering_anchor_template")));
        assertEquals(7, registered("minecraft:entity_type").size());
        assertEquals(List.of(ResourceLocation.parse("reverie_gear:reverie_gear")), registered("minecraft:creative_mode_tab"));
    }

    @Test
    void clientStartRegistersTheConfigScreenAndANoopRendererForEachEntityType() {
        // orElseThrow fails the test if no config screen factory was attached to the container;
        // the factory is then called with a null parent screen.
        IConfigScreenFactory factory = ExampleHost.CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(ExampleHost.CONTAINER, null));
        Map<EntityType<?>, EntityRendererProvider<?>> renderers = ExampleHost.renderers.getRenderers();
        // Keys must equal the registered entity types exactly, so both a type with no renderer and
        // an extra renderer fail.
        assertEquals(registered("minecraft:entity_type").stream().map(BuiltInRegistries.ENTITY_TYPE::get).collect(Collectors.toSet()), renderers.keySet());
        assertTrue(renderers.containsKey(RFEntityRegistry.PHANTOM_HALBERD.get()));
        for (EntityRendererProvider<?> provider : renderers.values()) {
            // Each provider is built with an empty context and must give a no-op renderer that
            // refuses to render even when given null arguments.
            EntityRenderer<?> renderer = provider.create(new EntityRendererProvider.Context());
            assertFalse(assertInstanceOf(RF_NoopRenderer.class, renderer).shouldRender(null, null, 0, 0, 0));
        }
    }

    @Test
    void creativeTabShowsEverySetOfTheLoadedModsWithTheHeavyHelmetIcon() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ReverieGear.getId("reverie_gear"));
        assertEquals("Reverie Gear", tab.getDisplayName().getString());
        assertSame(RFItems.HEAVY_HELMET.gearItem(), tab.getIconItem().getItem());
        List<ItemStack> items = tab.getDisplayItems();
        // The same 92 as the item registry; the tab opens with the wide excavator's gear item,
        // main part, blueprint and template, in that order.
        assertEquals(92, items.size());
        assertEquals(List.of(RFItems.WIDE_EXCAVATOR.gearItem(), RFItems.WIDE_EXCAVATOR.mainPart(), RFItems.WIDE_EXCAVATOR.blueprint(), RFItems.WIDE_EXCAVATOR.template()),
                items.subList(0, 4).stream().map(ItemStack::getItem).toList());
        assertFalse(items.stream().anyMatch(ItemStack::isEmpty));
    }
}
