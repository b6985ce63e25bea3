// Stand-in for Malum's MalumSpiritType.
package com.sammy.malum.core.systems.spirit;

import java.awt.Color;

public class MalumSpiritType {
    private final Color primaryColor;

    public MalumSpiritType(Color primaryColor) {
        this.primaryColor = primaryColor;
    }

    public Color getPrimaryColor() {
        return primaryColor;
    }
}
