// Stand-in for NeoForge's loader (the host's part): boots Mixin, constructs Silent Gear and Reverie Gear on their mod buses, registers RFClientSetup on the bus it names, posts the registry and renderer events and prints what the mod registered.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.HostMixinService;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ExampleHost {
    public static final ModContainer CONTAINER = new ModContainer("reverie_gear");
    public static final Map<ResourceLocation, List<ResourceLocation>> REGISTERED = new LinkedHashMap<>();
    public static EntityRenderersEvent.RegisterRenderers renderers;

    public static void main(String[] args) throws Exception {
        start(Arrays.stream(String.join(" ", args).trim().split("\\s+")).filter(id -> !id.isEmpty()).toList());
        System.out.println("Registered by reverie_gear:");
        REGISTERED.forEach((registry, ids) -> System.out.println("  " + registry + " (" + ids.size() + "): " + ids));
        System.out.println("Entity types given a renderer (" + renderers.getRenderers().size() + "): "
                + renderers.getRenderers().keySet().stream().map(BuiltInRegistries.ENTITY_TYPE::getKey).toList());
        System.out.println("Config screen factory registered: " + CONTAINER.getCustomExtension(IConfigScreenFactory.class).isPresent());
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("reverie_gear", "reverie_gear"));
        List<ItemStack> items = tab.getDisplayItems();
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\" (icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem())
                + "), " + items.size() + " items:");
        for (int i = 0; i < items.size(); i += 4) {
            System.out.println("  " + items.subList(i, Math.min(i + 4, items.size())).stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList());
        }
    }

    public static void bootMixin() throws IOException {
        try (InputStream in = ExampleHost.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            Matcher config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (config.find()) {
                HostMixinService.boot(config.group(1));
            }
        }
    }

    public static synchronized void start(List<String> optionalMods) throws Exception {
        if (renderers != null) {
            return;
        }
        bootMixin();
        List<String> mods = new ArrayList<>(List.of("minecraft", "neoforge", "silentgear", "reverie_gear"));
        mods.addAll(optionalMods);
        ModList.of(mods);
        Bootstrap.bootStrap();
        IEventBus silentGearBus = BusBuilder.builder().build();
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
            if (IModBusEvent.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException(type.getName() + " is a mod bus event and is refused by the game bus");
            }
        }).build();
        construct("net.silentchaos512.gear.SilentGear", silentGearBus, new ModContainer("silentgear"));
        construct("com.brisarix.reverie_gear.ReverieGear", modBus, CONTAINER);
        construct("com.brisarix.reverie_gear.ReverieGearClient", modBus, CONTAINER);
        // RFClientSetup is registered by hand here, while NeoForge finds EventBusSubscriber
        // classes by scanning and filters them by side.
        Class<?> clientSetup = Class.forName("com.brisarix.reverie_gear.setup.RFClientSetup");
        (clientSetup.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(clientSetup);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.holders().map(Holder::value).toList()) {
            silentGearBus.post(new RegisterEvent(registry));
            Set<ResourceLocation> before = new HashSet<>(registry.keySet());
            modBus.post(new RegisterEvent(registry));
            List<ResourceLocation> added = registry.keySet().stream().filter(id -> !before.contains(id)).toList();
            if (!added.isEmpty()) {
                REGISTERED.put(registry.key().location(), added);
            }
        }
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    private static void construct(String className, IEventBus bus, ModContainer container) throws Exception {
        Constructor<?> constructor = Class.forName(className).getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? bus : type == ModContainer.class ? container : Dist.CLIENT).toArray();
        constructor.newInstance(args);
    }
}
