// Stand-in for NeoForge's ItemAbility.
package net.neoforged.neoforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ItemAbility {
    private static final Map<String, ItemAbility> ABILITIES = new ConcurrentHashMap<>();
    /**
     * The name is not kept here, unlike NeoForge's ItemAbility, which stores it and returns it
     * from name().
     */
    private ItemAbility(String name) {
    }

    public static ItemAbility get(String name) {
        return ABILITIES.computeIfAbsent(name, ItemAbility::new);
    }
}
