// Stand-in for Silent Gear's GearProperties (the ones the mod reads).
package net.silentchaos512.gear.setup.gear;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.SilentGear;
import net.silentchaos512.gear.api.property.GearProperty;
import net.silentchaos512.gear.api.property.GearPropertyGroups;
import net.silentchaos512.gear.api.property.NumberProperty;
import net.silentchaos512.gear.setup.SgRegistries;

public class GearProperties {
    public static final DeferredRegister<GearProperty<?, ?>> REGISTRAR = DeferredRegister.create(SgRegistries.GEAR_PROPERTY, SilentGear.MOD_ID);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> DURABILITY = number("durability", 0);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> ARMOR_DURABILITY = number("armor_durability", 0);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> ENCHANTMENT_VALUE = number("enchantment_value", 0);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> HARVEST_SPEED = number("harvest_speed", 1);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> ATTACK_DAMAGE = number("attack_damage", 1);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> ATTACK_SPEED = number("attack_speed", 0);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> ARMOR = number("armor", 0);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> ARMOR_TOUGHNESS = number("armor_toughness", 0);
    public static final DeferredHolder<GearProperty<?, ?>, NumberProperty> KNOCKBACK_RESISTANCE = number("knockback_resistance", 0);

    private static DeferredHolder<GearProperty<?, ?>, NumberProperty> number(String name, float defaultValue) {
        return REGISTRAR.register(name, () -> new NumberProperty(NumberProperty.Operation.AVERAGE, NumberProperty.DisplayFormat.UNIT, false,
                new GearProperty.Builder<>(defaultValue, defaultValue, 0f, Integer.MAX_VALUE).group(GearPropertyGroups.GENERAL)));
    }
}
