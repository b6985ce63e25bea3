// Stand-in for Silent Gear's SgRegistries.
package net.silentchaos512.gear.setup;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.RegistryBuilder;
import net.silentchaos512.gear.SilentGear;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.api.property.GearProperty;

public class SgRegistries {
    public static final Registry<GearProperty<?, ?>> GEAR_PROPERTY = create("gear_property");
    public static final Registry<GearType> GEAR_TYPE = create("gear_type");
    public static final Registry<PartType> PART_TYPE = create("part_type");

    private static <T> Registry<T> create(String name) {
        // Silent Gear adds its registries through NeoForge's NewRegistryEvent; this stub does not.
        return new RegistryBuilder<>(ResourceKey.<T>createRegistryKey(SilentGear.getId(name))).create();
    }
}
