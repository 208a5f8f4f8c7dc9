/*
 * Keeps the friend list as a static set of lowercased usernames and mirrors it to tab-friends.json
 * as a pretty-printed JSON array. load replaces the set from disk at client start. addFriend,
 * removeFriend and clear rewrite the file after a change. getFriends hands out copies, so callers
 * cannot alter the shared set.
 */
package ru.torletra.tabfriends;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class TabFriendsManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("tab-friends.json");
    private static final Set<String> tabFriends = new HashSet<>();

    /**
     * If the file is missing or holds a JSON null, the current set is left untouched. Read and
     * parse errors are only logged.
     */
    public static void load() {
        if (Files.exists(CONFIG_FILE)) {
            try {
                String json = Files.readString(CONFIG_FILE);
                Type type = new TypeToken<Set<String>>(){}.getType();
                Set<String> loaded = GSON.fromJson(json, type);
                if (loaded != null) {
                    tabFriends.clear();
                    tabFriends.addAll(loaded);
                }
            } catch (IOException | JsonParseException e) {
                System.err.println("Failed to load tab friends: " + e.getMessage());
            }
        }
    }

    public static void save() {
        try {
            // Creates the config directory if it is absent, so the first write does not fail.
            Files.createDirectories(CONFIG_FILE.getParent());
            String json = GSON.toJson(tabFriends);
            Files.writeString(CONFIG_FILE, json);
        } catch (IOException e) {
            System.err.println("Failed to save tab friends: " + e.getMessage());
        }
    }

    public static boolean addFriend(String username) {
        // Lowercasing makes names case-insensitive, so 'Alex' and 'alex' map to one entry. The
        // file is rewritten only when the set actually grew.
        boolean added = tabFriends.add(username.toLowerCase());
        if (added) {
            save();
        }
        return added;
    }

    public static boolean removeFriend(String username) {
        boolean removed = tabFriends.remove(username.toLowerCase());
        if (removed) {
            save();
        }
        return removed;
    }

    public static boolean isFriend(String username) {
        // Lowercases the same way addFriend does, so any casing of a stored name matches.
        return tabFriends.contains(username.toLowerCase());
    }

    public static Set<String> getFriends() {
        // Returns a copy, which the list command and the suggestions iterate without touching the
        // shared set.
        return new HashSet<>(tabFriends);
    }

    public static void clear() {
        tabFriends.clear();
        save();
    }
}
