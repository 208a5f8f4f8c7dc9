// Stand-in for YACL's option, its own builder.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ColorControllerBuilder;

import java.awt.Color;
import java.util.function.*;

import net.minecraft.class_2561;

public class Option<T> {
    class_2561 name;
    private T pending;
    private Consumer<T> setter;
    private ColorControllerBuilder controller;

    public static <T> Option<T> createBuilder() { return new Option<>(); }

    public Option<T> name(class_2561 name) {
        this.name = name;
        return this;
    }

    public Option<T> description(OptionDescription description) { return this; }

    /**
     * The default value is ignored here; YACL keeps it for resetting the option.
     */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.pending = getter.get();
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ColorControllerBuilder> controller) {
        this.controller = controller.apply(this);
        return this;
    }

    public Option<T> build() { return this; }

    String value() { return controller.format((Color) pending); }

    @SuppressWarnings("unchecked")
    void type(String text) { pending = (T) controller.parse(text); }

    void apply() { setter.accept(pending); }
}
