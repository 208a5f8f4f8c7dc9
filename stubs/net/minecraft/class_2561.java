// Stand-in for Minecraft's Text: a literal, or a key translated by the mods' en_us.json.
package net.minecraft;

import com.google.gson.*;

import java.io.*;

import net.fabricmc.loader.impl.Knot;

public record class_2561(String text, boolean translatable) {
    /** The entries of every mod's en_us.json, read once. */
    private static final JsonObject LANGUAGE = new JsonObject();

    static {
        for (JsonObject mod : Knot.mods()) {
            InputStream in = class_2561.class.getClassLoader()
                    .getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().asMap().forEach(LANGUAGE::add);
            }
        }
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, false); }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    public String getString() {
        return translatable && LANGUAGE.has(text) ? LANGUAGE.get(text).getAsString() : text;
    }
}
