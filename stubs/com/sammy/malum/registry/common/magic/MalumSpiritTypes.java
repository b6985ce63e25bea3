// Stand-in for Malum's MalumSpiritTypes.
package com.sammy.malum.registry.common.magic;

import com.sammy.malum.core.systems.spirit.MalumSpiritType;

import java.awt.Color;

public class MalumSpiritTypes {
    public static final MalumSpiritType WICKED_SPIRIT = new MalumSpiritType(new Color(155, 54, 237));
}
