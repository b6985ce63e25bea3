// Stand-in for Minecraft's ResourceManager: lists <root>/<namespace>/<dir>/**.json in the classpath's folders.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /**
     * Minecraft's ResourceManager is an instance over loaded packs. This static scan reads only
     * directory classpath entries and skips jar URLs, and a later duplicate id overwrites an
     * earlier one.
     */
    public static Map<ResourceLocation, JsonElement> listJson(String root, String dir) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                Path rootPath = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(rootPath)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        Path relative = rootPath.relativize(file);
                        if (relative.getNameCount() > 2 && relative.getName(1).toString().equals(dir)) {
                            String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                            found.put(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), path.substring(0, path.length() - 5)),
                                    JsonParser.parseString(Files.readString(file)));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read " + root + "/*/" + dir, e);
        }
        return found;
    }
}
