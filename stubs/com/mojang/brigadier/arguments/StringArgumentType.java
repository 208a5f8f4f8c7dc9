// Stand-in for Brigadier's string argument: one word or a "quoted string".
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static StringArgumentType string() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /** The value of word, or null when it is neither a plain word nor quoted. */
    public String parse(String word) {
        if (word.length() > 1 && word.startsWith("\"") && word.endsWith("\"")) {
            return word.substring(1, word.length() - 1);
        }
        return word.matches("[0-9A-Za-z_\\-.+]+") ? word : null;
    }
}
