// Stand-in for Mojang DataFixerUpper's DynamicOps.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createString(String value);

    T createNumeric(Number value);

    T createBoolean(boolean value);

    T emptyMap();

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<T> get(T input, String key);

    T set(T map, String key, T value);
}
