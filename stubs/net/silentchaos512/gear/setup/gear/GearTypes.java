// Stand-in for Silent Gear's GearTypes.
package net.silentchaos512.gear.setup.gear;

import java.util.function.Supplier;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.SilentGear;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.setup.SgRegistries;

public class GearTypes {
    public static final DeferredRegister<GearType> REGISTRAR = DeferredRegister.create(SgRegistries.GEAR_TYPE, SilentGear.MOD_ID);
    public static final DeferredHolder<GearType, GearType> ALL = register("all", null);
    public static final DeferredHolder<GearType, GearType> TOOL = register("tool", ALL);
    public static final DeferredHolder<GearType, GearType> MELEE_WEAPON = register("melee_weapon", TOOL);
    public static final DeferredHolder<GearType, GearType> RANGED_WEAPON = register("ranged_weapon", TOOL);
    public static final DeferredHolder<GearType, GearType> SWORD = register("sword", MELEE_WEAPON);
    public static final DeferredHolder<GearType, GearType> TRIDENT = register("trident", MELEE_WEAPON);
    public static final DeferredHolder<GearType, GearType> PICKAXE = register("pickaxe", TOOL);
    public static final DeferredHolder<GearType, GearType> BOW = register("bow", RANGED_WEAPON);
    public static final DeferredHolder<GearType, GearType> SHIELD = register("shield", TOOL);
    public static final DeferredHolder<GearType, GearType> CURIO = register("curio", ALL);
    public static final DeferredHolder<GearType, GearType> ARMOR = REGISTRAR.register("armor", () -> GearType.Builder.of(ALL).durabilityStat(GearProperties.ARMOR_DURABILITY).build());
    public static final DeferredHolder<GearType, GearType> HELMET = register("helmet", ARMOR);
    public static final DeferredHolder<GearType, GearType> CHESTPLATE = register("chestplate", ARMOR);
    public static final DeferredHolder<GearType, GearType> LEGGINGS = register("leggings", ARMOR);
    public static final DeferredHolder<GearType, GearType> BOOTS = register("boots", ARMOR);

    private static DeferredHolder<GearType, GearType> register(String name, Supplier<GearType> parent) {
        return REGISTRAR.register(name, () -> GearType.Builder.of(parent).build());
    }
}
