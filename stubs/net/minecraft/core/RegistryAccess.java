// Stand-in for Minecraft's RegistryAccess: the built-in registries plus the data-driven ones read from data/ on the classpath.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private static RegistryAccess server;
    private final Map<ResourceLocation, Registry<?>> dataRegistries = new HashMap<>();

    /**
     * Minecraft has no such static accessor. This one lazily builds a single instance whose only
     * data-driven registry is damage types, other keys falling back to built-in registries.
     */
    public static synchronized RegistryAccess server() {
        if (server == null) {
            server = new RegistryAccess();
            MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
            ResourceManager.listJson("data", "damage_type").forEach((id, json) -> damageTypes.register(ResourceKey.create(Registries.DAMAGE_TYPE, id),
                    new DamageType(json.getAsJsonObject().get("message_id").getAsString(), json.getAsJsonObject().get("exhaustion").getAsFloat())));
            server.dataRegistries.put(Registries.DAMAGE_TYPE.location(), damageTypes);
        }
        return server;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = dataRegistries.get(key.location());
        if (registry == null) {
            registry = BuiltInRegistries.REGISTRY.get(key.location());
        }
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key.location());
        }
        return (Registry<E>) registry;
    }
}
