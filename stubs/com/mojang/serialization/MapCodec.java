// Stand-in for Mojang DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map) {
        return codec.encodeStart(ops, input).map(value -> ops.set(map, name, value));
    }

    public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
        return ops.get(map, name).flatMap(value -> codec.parse(ops, value));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
