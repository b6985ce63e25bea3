// Stand-in for Silent Gear's PartTypes.
package net.silentchaos512.gear.setup.gear;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.silentchaos512.gear.SilentGear;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.setup.SgRegistries;

public class PartTypes {
    public static final DeferredRegister<PartType> REGISTRAR = DeferredRegister.create(SgRegistries.PART_TYPE, SilentGear.MOD_ID);
    public static final DeferredHolder<PartType, PartType> MAIN = REGISTRAR.register("main", PartType::new);
    public static final DeferredHolder<PartType, PartType> ROD = REGISTRAR.register("rod", PartType::new);
    public static final DeferredHolder<PartType, PartType> TIP = REGISTRAR.register("tip", PartType::new);
    public static final DeferredHolder<PartType, PartType> MISC_UPGRADE = REGISTRAR.register("misc_upgrade", PartType::new);
}
