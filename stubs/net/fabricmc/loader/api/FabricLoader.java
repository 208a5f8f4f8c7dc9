// Stand-in for Fabric Loader's API: the config folder and the mods' entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.nio.file.Path;
import java.util.*;

import net.fabricmc.loader.impl.Knot;

public class FabricLoader {
    public static FabricLoader getInstance() { return new FabricLoader(); }

    /** The game directory is the working directory. */
    public Path getConfigDir() { return Path.of("config"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : Knot.mods()) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString(), true, type.getClassLoader())
                        .getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
