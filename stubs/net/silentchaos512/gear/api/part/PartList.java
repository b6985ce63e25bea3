// Stand-in for Silent Gear's PartList.
package net.silentchaos512.gear.api.part;

import java.util.ArrayList;
import java.util.Collection;

import net.silentchaos512.gear.gear.part.PartInstance;

public class PartList extends ArrayList<PartInstance> {
    public PartList(Collection<PartInstance> parts) {
        super(parts);
    }

    public PartList mutableCopy() {
        return new PartList(this);
    }
}
