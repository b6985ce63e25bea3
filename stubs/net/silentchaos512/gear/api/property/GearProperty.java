// Stand-in for Silent Gear's GearProperty.
package net.silentchaos512.gear.api.property;

public abstract class GearProperty<T, V> {
    private final T defaultValue;
    private final GearPropertyGroup group;

    protected GearProperty(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.group = builder.group;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public GearPropertyGroup getGroup() {
        return group;
    }

    public static class Builder<T> {
        private final T defaultValue;
        private GearPropertyGroup group;

        public Builder(T defaultValue, T baseValue, float minimumValue, float maximumValue) {
            this.defaultValue = defaultValue;
        }

        public Builder<T> group(GearPropertyGroup group) {
            this.group = group;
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
