/*
 * Mod entry point that detects three optional companion mods, keeps the results in public static
 * flags, and hands each deferred registrar to the mod event bus. The data-component registrars
 * tied to Iron's Spellbooks or Cataclysm are registered only when that mod is present. Item
 * registration runs last, followed by RegistryManager.
 */
package com.brisarix.reverie_gear;

import com.brisarix.reverie_gear.item.RFItems;
import com.brisarix.reverie_gear.item.RegistryManager;
import com.brisarix.reverie_gear.registry.CataclysmDataComponents;
import com.brisarix.reverie_gear.registry.IronSpellbooksDataComponents;
import com.brisarix.reverie_gear.registry.RFDataComponents;
import com.brisarix.reverie_gear.registry.RFEntityRegistry;
import com.brisarix.reverie_gear.setup.gear.RFGearProperties;
import com.brisarix.reverie_gear.setup.gear.RFGearTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

@Mod(ReverieGear.MODID)
public class ReverieGear {
	public static final String MODID = "reverie_gear";
	/**
	 * These flags stay false until the constructor runs, so code that reads them earlier sees
	 * every optional mod as absent.
	 */
	public static boolean isIronSpellbooksLoaded = false;
	public static boolean isCataclysmLoaded = false;
	public static boolean isMalumLoaded = false;

	public static ResourceLocation getId(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}

	public ReverieGear(IEventBus modEventBus) {
		isIronSpellbooksLoaded = ModList.get().isLoaded("irons_spellbooks");
		isCataclysmLoaded = ModList.get().isLoaded("cataclysm");
		isMalumLoaded = ModList.get().isLoaded("malum");

		RFGearTypes.REGISTRAR.register(modEventBus); // SGear
		RFGearProperties.REGISTRAR.register(modEventBus); // SGear
		RFDataComponents.REGISTRAR.register(modEventBus);
		RFEntityRegistry.REGISTRAR.register(modEventBus);
		// Skipping this when the mod is missing keeps components that depend on it out of the
		// registries.
		if (isIronSpellbooksLoaded) {
			IronSpellbooksDataComponents.REGISTRAR.register(modEventBus);
		}
		if (isCataclysmLoaded) {
			CataclysmDataComponents.REGISTRAR.register(modEventBus);
		}

		// This runs before RFItems.ITEMS is handed to the bus, so whatever it adds to that
		// registrar is in place when registration fires.
		RFItems.registerItems();
		RFItems.ITEMS.register(modEventBus);
		RFItems.CREATIVE_MODE_TABS.register(modEventBus);

		RegistryManager.register(modEventBus);
	}
}
