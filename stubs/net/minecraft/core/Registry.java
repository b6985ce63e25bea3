// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    T get(ResourceLocation id);

    ResourceLocation getKey(T value);

    Set<ResourceLocation> keySet();

    Stream<Holder.Reference<T>> holders();

    Holder.Reference<T> register(ResourceKey<T> key, T value);

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return holders().filter(h -> h.is(key)).findFirst().orElseThrow(() -> new IllegalStateException("Missing key in " + key()  + ": " + key));
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create(registry.key(), id), value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create(registry.key(), id), value);
    }
}
