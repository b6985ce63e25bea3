package com.brisarix.reverie_gear;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * This entry point is loaded only on the physical client, so the client GUI classes stay off a
 * dedicated server.
 */
@Mod(value = ReverieGear.MODID, dist = Dist.CLIENT)
public class ReverieGearClient {
    public ReverieGearClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
