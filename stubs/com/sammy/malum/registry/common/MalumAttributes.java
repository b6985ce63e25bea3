// Stand-in for Malum's MalumAttributes.
package com.sammy.malum.registry.common;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class MalumAttributes {
    public static final Holder<Attribute> GEAS_LIMIT = register("geas_limit");
    public static final Holder<Attribute> HEALING_MULTIPLIER = register("healing_received");

    private static Holder<Attribute> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.fromNamespaceAndPath("malum", name), new Attribute());
    }
}
