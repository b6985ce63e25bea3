// Stand-in for Silent Gear's GearPropertiesData: the gear's computed property values.
package net.silentchaos512.gear.core.component;

import java.util.Map;
import java.util.function.Supplier;

import net.silentchaos512.gear.api.property.GearProperty;
import net.silentchaos512.gear.api.property.NumberProperty;

public record GearPropertiesData(Map<GearProperty<?, ?>, Float> values) {
    public static final GearPropertiesData EMPTY = new GearPropertiesData(Map.of());

    public float getNumber(Supplier<NumberProperty> property) {
        return getNumber(property, property.get().getDefaultValue());
    }

    public float getNumber(Supplier<NumberProperty> property, float defaultValue) {
        return values.getOrDefault(property.get(), defaultValue);
    }
}
