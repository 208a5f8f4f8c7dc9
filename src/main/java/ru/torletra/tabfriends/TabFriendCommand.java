/*
 * Registers the client-side /tabfriend command tree and sends each subcommand to
 * TabFriendsManager, which holds the friend set and writes it to disk when it changes. add and
 * remove take one username argument. Completions for add come from players known to the current
 * connection, and completions for remove come from the saved friends. list, clear and the bare
 * command take no argument. Each handler reports its outcome as coloured chat feedback and returns
 * 1.
 */
package ru.torletra.tabfriends;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_634;

@Environment(EnvType.CLIENT)
public class TabFriendCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // StringArgumentType.string() accepts one word or a quoted string, so names containing
        // spaces must be quoted. The last executes on the root makes a bare /tabfriend print the
        // help text instead of failing.
        dispatcher.register(
                ClientCommandManager.literal("tabfriend")
                        .then(ClientCommandManager.literal("add")
                                .then(ClientCommandManager.argument("username", StringArgumentType.string())
                                        .suggests(TabFriendCommand::suggestOnlinePlayers)
                                        .executes(TabFriendCommand::addFriend)))
                        .then(ClientCommandManager.literal("remove")
                                .then(ClientCommandManager.argument("username", StringArgumentType.string())
                                        .suggests(TabFriendCommand::suggestFriends)
                                        .executes(TabFriendCommand::removeFriend)))
                        .then(ClientCommandManager.literal("list")
                                .executes(TabFriendCommand::listFriends))
                        .then(ClientCommandManager.literal("clear")
                                .executes(TabFriendCommand::clearFriends))
                        .executes(TabFriendCommand::showHelp)
        );
    }

    private static CompletableFuture<Suggestions> suggestOnlinePlayers(
            CommandContext<FabricClientCommandSource> context,
            SuggestionsBuilder builder) {
        // A null result here leads to an empty suggestion list instead of an exception.
        class_634 networkHandler = context.getSource().getClient().method_1562();
        if (networkHandler != null) {
            // Names are suggested with their original case, while TabFriendsManager.addFriend
            // stores them lowercased.
            Collection<String> playerNames = networkHandler.method_2880().stream()
                    .map(entry -> entry.method_2966().getName())
                    .collect(Collectors.toList());

            return class_2172.method_9265(playerNames, builder);
        }

        return Suggestions.empty();
    }

    private static CompletableFuture<Suggestions> suggestFriends(
            CommandContext<FabricClientCommandSource> context,
            SuggestionsBuilder builder) {
        // Suggests from a copy of the saved set, so entries appear in lowercase, matching the keys
        // that removeFriend looks up.
        return class_2172.method_9265(TabFriendsManager.getFriends(), builder);
    }

    private static int addFriend(CommandContext<FabricClientCommandSource> context) {
        String username = StringArgumentType.getString(context, "username");

        // addFriend returns false when the lowercased name is already present. In that case
        // nothing is saved and a notice is shown instead. For example, adding 'Steve' after
        // 'steve' counts as a duplicate.
        if (TabFriendsManager.addFriend(username)) {
            context.getSource().sendFeedback(class_2561.method_43470("§aFriend added: §f" + username));
        } else {
            context.getSource().sendFeedback(class_2561.method_43470("§eThe player §f" + username + " §eis already on your friends list"));
        }

        return 1;
    }

    private static int removeFriend(CommandContext<FabricClientCommandSource> context) {
        String username = StringArgumentType.getString(context, "username");

        // removeFriend also lowercases, so 'STEVE' removes 'steve'. A false result means nothing
        // changed and no file was written.
        if (TabFriendsManager.removeFriend(username)) {
            context.getSource().sendFeedback(class_2561.method_43470("§cFriend removed: §f" + username));
        } else {
            context.getSource().sendFeedback(class_2561.method_43470("§ePlayer  §f" + username + " §enot found in friends list"));
        }

        return 1;
    }

    private static int listFriends(CommandContext<FabricClientCommandSource> context) {
        Set<String> friends = TabFriendsManager.getFriends();

        // When there are friends, a header with the count is followed by one line per name. The
        // order follows HashSet iteration, not insertion or the alphabet.
        if (friends.isEmpty()) {
            context.getSource().sendFeedback(class_2561.method_43470("§eYour friends list is empty"));
        } else {
            context.getSource().sendFeedback(class_2561.method_43470("§aFriends: (§f" + friends.size() + "§a):"));
            friends.forEach(friend ->
                    context.getSource().sendFeedback(class_2561.method_43470("§7- §f" + friend)));
        }

        return 1;
    }

    private static int clearFriends(CommandContext<FabricClientCommandSource> context) {
        // Clearing always saves, even when the set was already empty, which writes an empty JSON
        // array.
        TabFriendsManager.clear();
        context.getSource().sendFeedback(class_2561.method_43470("§cFriends list cleared"));
        return 1;
    }

    /**
     * Reached by a bare /tabfriend, and prints usage for each of the four subcommands.
     */
    private static int showHelp(CommandContext<FabricClientCommandSource> context) {
        context.getSource().sendFeedback(class_2561.method_43470("§6=== Tab Friends ==="));
        context.getSource().sendFeedback(class_2561.method_43470("§e/tabfriend add <player> §7- add a friend"));
        context.getSource().sendFeedback(class_2561.method_43470("§e/tabfriend remove <player> §7- remove a friend"));
        context.getSource().sendFeedback(class_2561.method_43470("§e/tabfriend list §7- show list of friends"));
        context.getSource().sendFeedback(class_2561.method_43470("§e/tabfriend clear §7- clear friends list"));
        return 1;
    }
}
