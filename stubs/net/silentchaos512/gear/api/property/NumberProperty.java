// Stand-in for Silent Gear's NumberProperty.
package net.silentchaos512.gear.api.property;

public class NumberProperty extends GearProperty<Float, Float> {
    /**
     * Operation and display settings are dropped, unlike Silent Gear, which keeps them on the
     * property.
     */
    public NumberProperty(Operation operation, DisplayFormat displayFormat, boolean displayAsInt, Builder<Float> builder) {
        super(builder);
    }

    public enum Operation {
        AVERAGE
    }

    public enum DisplayFormat {
        UNIT, PERCENTAGE
    }
}
