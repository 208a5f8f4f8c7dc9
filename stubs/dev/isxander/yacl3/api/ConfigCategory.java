// Stand-in for YACL's config category, its own builder.
package dev.isxander.yacl3.api;

import java.util.*;

import net.minecraft.class_2561;

public class ConfigCategory {
    final List<Option<?>> options = new ArrayList<>();

    public static ConfigCategory createBuilder() { return new ConfigCategory(); }

    /**
     * The name is ignored here, unlike YACL.
     */
    public ConfigCategory name(class_2561 name) { return this; }

    public ConfigCategory group(OptionGroup group) {
        options.addAll(group.options);
        return this;
    }

    public ConfigCategory build() { return this; }
}
