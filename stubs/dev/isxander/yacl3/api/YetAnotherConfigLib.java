// Stand-in for YACL's config builder, its own builder, and its screen on the console.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;

import java.util.*;

import net.minecraft.*;

public class YetAnotherConfigLib {
    private final List<Option<?>> options = new ArrayList<>();
    private class_2561 title;
    private Runnable saveFunction;

    public static <T> YetAnotherConfigLib create(ConfigClassHandler<T> handler, ConfigBackedBuilder<T> builder) {
        return builder.build(handler.defaults(), handler.instance(), new YetAnotherConfigLib());
    }

    public YetAnotherConfigLib title(class_2561 title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib save(Runnable saveFunction) {
        this.saveFunction = saveFunction;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        options.addAll(category.options);
        return this;
    }

    /**
     * YACL builds a graphical screen; this one prints on render, and on type it sets the options
     * whose name matches, applies every option and saves.
     */
    public class_437 generateScreen(class_437 parent) {
        return new class_437() {
            @Override
            public void render() {
                System.out.println(title.getString());
                options.forEach(option -> System.out.println(option.name.getString() + ": " + option.value()));
            }

            @Override
            public void type(String name, String value) {
                options.stream().filter(option -> option.name.getString().equals(name)).forEach(option -> option.type(value));
                options.forEach(Option::apply);
                saveFunction.run();
            }
        };
    }

    public interface ConfigBackedBuilder<T> {
        YetAnotherConfigLib build(T defaults, T config, YetAnotherConfigLib builder);
    }
}
