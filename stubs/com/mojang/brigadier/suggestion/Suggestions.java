// Stand-in for Brigadier's completion result.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Brigadier's getList holds Suggestion objects, not strings.
 */
public record Suggestions(List<String> getList) {
    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }
}
