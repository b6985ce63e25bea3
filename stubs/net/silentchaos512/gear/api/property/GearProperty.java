// Stand-in for Silent Gear's GearProperty.
package net.silentchaos512.gear.api.property;

public abstract class GearProperty<T, V> {
    private final T defaultValue;

    protected GearProperty(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public static class Builder<T> {
        private final T defaultValue;

        /**
         * Keeps only the default; Silent Gear's property also keeps the base value and bounds.
         */
        public Builder(T defaultValue, T baseValue, float minimumValue, float maximumValue) {
            this.defaultValue = defaultValue;
        }

        public Builder<T> group(GearPropertyGroup group) {
            return this;
        }

        public Builder<T> affectedByGrades(boolean value) {
            return this;
        }

        public Builder<T> affectedBySynergy(boolean value) {
            return this;
        }
    }
}
