// Stand-in for Malum's MalumSpiritType.
package com.sammy.malum.core.systems.spirit;

import java.awt.Color;

public class MalumSpiritType {
    private final String identifier;
    private final Color primaryColor;

    public MalumSpiritType(String identifier, Color primaryColor) {
        this.identifier = identifier;
        this.primaryColor = primaryColor;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Color getPrimaryColor() {
        return primaryColor;
    }
}
