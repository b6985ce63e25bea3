// Stand-in for Silent Gear's GearType.
package net.silentchaos512.gear.api.item;

import java.util.Set;
import java.util.function.Supplier;

import net.neoforged.neoforge.common.ItemAbility;
import net.silentchaos512.gear.api.property.GearPropertyGroup;
import net.silentchaos512.gear.api.property.NumberProperty;
import net.silentchaos512.gear.setup.gear.GearProperties;

public class GearType {
    private final Supplier<GearType> parent;
    private final Supplier<NumberProperty> durabilityStat;
    private final float armorDurabilityMultiplier;
    private final Set<ItemAbility> toolActions;

    private GearType(Builder builder) {
        this.parent = builder.parent;
        this.durabilityStat = builder.durabilityStat;
        this.armorDurabilityMultiplier = builder.armorDurabilityMultiplier;
        this.toolActions = builder.toolActions;
    }

    public boolean matches(GearType type) {
        return this == type || parent != null && parent.get().matches(type);
    }

    public Supplier<NumberProperty> durabilityStat() {
        return durabilityStat != null ? durabilityStat : parent != null ? parent.get().durabilityStat() : GearProperties.DURABILITY;
    }

    public float armorDurabilityMultiplier() {
        return armorDurabilityMultiplier;
    }

    public boolean canPerformAction(ItemAbility action) {
        return toolActions.contains(action);
    }

    public static class Builder {
        private final Supplier<GearType> parent;
        private Supplier<NumberProperty> durabilityStat;
        private float armorDurabilityMultiplier = 1;
        private Set<ItemAbility> toolActions = Set.of();

        private Builder(Supplier<GearType> parent) {
            this.parent = parent;
        }

        public static Builder of(Supplier<GearType> parent) {
            return new Builder(parent);
        }

        public Builder durabilityStat(Supplier<NumberProperty> durabilityStat) {
            this.durabilityStat = durabilityStat;
            return this;
        }

        public Builder armorDurabilityMultiplier(float multiplier) {
            this.armorDurabilityMultiplier = multiplier;
            return this;
        }

        public Builder toolActions(ItemAbility... actions) {
            return toolActions(Set.of(actions));
        }

        public Builder toolActions(Set<ItemAbility> actions) {
            this.toolActions = Set.copyOf(actions);
            return this;
        }

        public Builder relevantPropertyGroups(GearPropertyGroup... groups) {
            return this;
        }

        public GearType build() {
            return new GearType(this);
        }
    }
}
