// Stand-in for Silent Gear's SgDataComponents.
package net.silentchaos512.gear.setup;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.core.component.GearConstructionData;
import net.silentchaos512.gear.core.component.GearPropertiesData;
import net.silentchaos512.gear.gear.material.MaterialInstance;

public class SgDataComponents {
    public static final DataComponentType<PartType> PART_TYPE = DataComponentType.<PartType>builder().build();
    public static final DataComponentType<GearPropertiesData> GEAR_PROPERTIES = DataComponentType.<GearPropertiesData>builder().build();
    public static final DataComponentType<GearConstructionData> GEAR_CONSTRUCTION = DataComponentType.<GearConstructionData>builder().build();
    public static final DataComponentType<List<MaterialInstance>> MATERIAL_LIST = DataComponentType.<List<MaterialInstance>>builder().build();
}
