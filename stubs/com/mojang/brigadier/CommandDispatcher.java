// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.*;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.regex.*;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /** Runs input (without the slash); an unknown or incomplete command throws. */
    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = walk(input, context);
        if (node.command == null) {
            // Brigadier throws its checked CommandSyntaxException here instead.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(context);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        int start = input.lastIndexOf(' ') + 1;
        ArgumentBuilder<S> node = walk(input.substring(0, start), context);
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(start));
        for (ArgumentBuilder<S> child : node.children) {
            if (child.type == null && child.name.startsWith(builder.getRemaining())) {
                builder.suggest(child.name);
            } else if (child.suggestions != null) {
                // Brigadier merges the suggestions of every child; this returns the first
                // provider's result and drops literals already suggested.
                return child.suggestions.apply(context, builder);
            }
        }
        return builder.buildFuture();
    }

    private ArgumentBuilder<S> walk(String input, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        for (Matcher words = WORD.matcher(input); words.find(); ) {
            String word = words.group();
            // Brigadier tries literal children before arguments; this takes the first match in
            // registration order.
            node = node.children.stream()
                    .filter(child -> child.type == null ? child.name.equals(word) : child.type.parse(word) != null)
                    .findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown or incomplete command: " + input));
            if (node.type != null) {
                context.arguments().put(node.name, node.type.parse(word));
            }
        }
        return node;
    }
}
