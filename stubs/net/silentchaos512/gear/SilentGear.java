// Stand-in for the Silent Gear mod class: registers its gear types, part types and properties on its mod bus.
package net.silentchaos512.gear;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.GearTypes;
import net.silentchaos512.gear.setup.gear.PartTypes;

@Mod(SilentGear.MOD_ID)
public class SilentGear {
    public static final String MOD_ID = "silentgear";

    public SilentGear(IEventBus modEventBus) {
        GearProperties.REGISTRAR.register(modEventBus);
        GearTypes.REGISTRAR.register(modEventBus);
        PartTypes.REGISTRAR.register(modEventBus);
    }

    public static ResourceLocation getId(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
