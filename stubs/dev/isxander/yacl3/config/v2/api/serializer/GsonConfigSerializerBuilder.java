// Stand-in for YACL's Gson serializer, its own builder.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.*;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;

import java.io.IOException;
import java.nio.file.*;

public class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> handler;
    private final Gson gson;
    private Path path;

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
        this.handler = handler;
        gson = new GsonBuilder().setPrettyPrinting()
                .registerTypeAdapter(handler.instance().getClass(), (InstanceCreator<T>) type -> handler.instance())
                .create();
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    /** The file is plain JSON either way. */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) { return this; }

    public GsonConfigSerializerBuilder<T> build() { return this; }

    public void load() {
        try {
            if (Files.exists(path)) {
                gson.fromJson(Files.readString(path), handler.instance().getClass());
            }
        } catch (IOException | JsonParseException e) {
            System.err.println("Failed to load " + path + ": " + e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(path.toAbsolutePath().getParent());
            // Gson writes every non-transient field here; YACL saves only fields marked
            // SerialEntry.
            Files.writeString(path, gson.toJson(handler.instance()));
        } catch (IOException e) {
            System.err.println("Failed to save " + path + ": " + e);
        }
    }
}
