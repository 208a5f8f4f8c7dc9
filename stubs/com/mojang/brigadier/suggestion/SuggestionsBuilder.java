// Stand-in for Brigadier's completion builder.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }

    public String getRemaining() { return remaining; }

    /**
     * Brigadier skips text equal to the remainder; this adds it.
     */
    public SuggestionsBuilder suggest(String text) {
        result.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        result.sort(String.CASE_INSENSITIVE_ORDER);
        return CompletableFuture.completedFuture(new Suggestions(result));
    }
}
