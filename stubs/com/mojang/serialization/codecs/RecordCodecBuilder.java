// Stand-in for Mojang DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /**
     * Unlike DataFixerUpper, which merges errors from several fields, this stub stops at the first
     * failing field and returns only its error. group also exists here only for two or five
     * fields, not the full range.
     */
    private static <O> Codec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<List<Object>, O> constructor) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O input) {
                DataResult<T> result = DataResult.success(ops.emptyMap());
                for (RecordCodecBuilder<O, ?> f : fields) {
                    result = result.flatMap(map -> f.encode(ops, input, map));
                }
                return result;
            }

            public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                DataResult<List<Object>> values = DataResult.success(new ArrayList<>());
                for (RecordCodecBuilder<O, ?> f : fields) {
                    values = values.flatMap(list -> f.field.decode(ops, input).map(v -> {
                        list.add(v);
                        return list;
                    }));
                }
                return values.map(constructor);
            }
        };
    }

    private <T> DataResult<T> encode(DynamicOps<T> ops, O input, T map) {
        return field.encode(getter.apply(input), ops, map);
    }

    public interface P2<O, F1, F2> {
        Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor);
    }

    public interface P5<O, F1, F2, F3, F4, F5> {
        Codec<O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> constructor);
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return (i, c) -> build(List.of(f1, f2), v -> c.apply((F1) v.get(0), (F2) v.get(1)));
        }

        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return (i, c) -> build(List.of(f1, f2, f3, f4, f5), v -> c.apply((F1) v.get(0), (F2) v.get(1), (F3) v.get(2), (F4) v.get(3), (F5) v.get(4)));
        }
    }
}
