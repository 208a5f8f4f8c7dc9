// Stand-in for Minecraft's Text: a literal, or a key translated by the mods' en_us.json.
package net.minecraft;

import com.google.gson.*;

import java.io.*;
import java.util.List;

import net.fabricmc.loader.impl.Knot;

public record class_2561(String text, boolean translatable) {
    public static class_2561 method_43470(String text) { return new class_2561(text, false); }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    public String getString() {
        for (JsonObject mod : translatable ? Knot.mods() : List.<JsonObject>of()) {
            InputStream in = class_2561.class.getClassLoader()
                    .getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            JsonObject language = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            if (language.has(text)) {
                return language.get(text).getAsString();
            }
        }
        return text;
    }
}
