// Stand-in for Silent Gear's GearConstructionData.
package net.silentchaos512.gear.core.component;

import java.util.List;

import net.silentchaos512.gear.api.part.PartList;

public record GearConstructionData(PartList parts) {
    public static final GearConstructionData EMPTY = new GearConstructionData(new PartList(List.of()));
}
