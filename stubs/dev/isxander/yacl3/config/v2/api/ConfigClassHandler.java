// Stand-in for YACL's config handler, its own builder.
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.util.function.Function;

/**
 * Makes live and default instances through the config class's no-arg constructor; load and save
 * need serializer called first.
 */
public class ConfigClassHandler<T> {
    private final T instance;
    private final T defaults;
    private GsonConfigSerializerBuilder<T> serializer;

    private ConfigClassHandler(Class<T> configClass) throws ReflectiveOperationException {
        instance = configClass.getDeclaredConstructor().newInstance();
        defaults = configClass.getDeclaredConstructor().newInstance();
    }

    public static <T> ConfigClassHandler<T> createBuilder(Class<T> configClass) {
        try {
            return new ConfigClassHandler<>(configClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ConfigClassHandler<T> serializer(Function<ConfigClassHandler<T>, GsonConfigSerializerBuilder<T>> serializer) {
        this.serializer = serializer.apply(this);
        return this;
    }

    public ConfigClassHandler<T> build() { return this; }

    public T instance() { return instance; }

    public T defaults() { return defaults; }

    public void load() { serializer.load(); }

    public void save() { serializer.save(); }
}
