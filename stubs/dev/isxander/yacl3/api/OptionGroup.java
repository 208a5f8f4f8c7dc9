// Stand-in for YACL's option group, its own builder.
package dev.isxander.yacl3.api;

import java.util.*;

import net.minecraft.class_2561;

public class OptionGroup {
    final List<Option<?>> options = new ArrayList<>();

    public static OptionGroup createBuilder() { return new OptionGroup(); }

    /**
     * The name is ignored here, unlike YACL.
     */
    public OptionGroup name(class_2561 name) { return this; }

    public OptionGroup option(Option<?> option) {
        options.add(option);
        return this;
    }

    public OptionGroup build() { return this; }
}
