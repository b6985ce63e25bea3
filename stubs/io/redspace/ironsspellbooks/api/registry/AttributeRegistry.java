// Stand-in for Iron's Spells 'n Spellbooks' AttributeRegistry.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class AttributeRegistry {
    public static final Holder<Attribute> SPELL_POWER = register("spell_power");
    public static final Holder<Attribute> SPELL_RESIST = register("spell_resist");
    public static final Holder<Attribute> MANA_REGEN = register("mana_regen");

    private static Holder<Attribute> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.fromNamespaceAndPath("irons_spellbooks", name), new Attribute());
    }
}
