// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ModContainer {
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    /**
     * The id is discarded in this stub, while FML's ModContainer keeps its mod's id and returns it
     * from getModId.
     */
    public ModContainer(String modId) {
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensionPoints.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(point.cast(extensionPoints.get(point)));
    }
}
