// Stand-in for the Minecraft client: runs the mods' entrypoints, joins a server whose players are the arguments,
// and takes console lines as chat (a trailing tab completes), the Tab key ("tab") and Mod Menu's config button ("config").
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;
import java.util.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        List<class_640> players = new ArrayList<>();
        // Each argument becomes the name of a player on the joined server, unlike the real
        // client's main, which reads its arguments as launch options.
        for (String name : args) {
            players.add(new class_640(new GameProfile(name)));
        }
        class_310 client = new class_310(players.isEmpty() ? null : new class_634(players));
        class_355 playerList = new class_355(client);
        FabricClientCommandSource source = new FabricClientCommandSource() {
            @Override
            public class_310 getClient() {
                return client;
            }

            @Override
            public void sendFeedback(class_2561 message) {
                System.out.println(message.getString());
            }
        };
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Listeners get null for the registry access here, where Fabric API passes them a real
        // CommandRegistryAccess.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            try {
                if (line.startsWith("/") && line.endsWith("\t")) {
                    dispatcher.getCompletionSuggestions(line.substring(1, line.length() - 1), source).join()
                            .getList().forEach(System.out::println);
                } else if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), source);
                } else if (line.equals("tab")) {
                    playerList.method_1919(new class_332(), 320, new class_269(), null);
                } else if (line.startsWith("config")) {
                    for (ModMenuApi mod : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
                        class_437 screen = mod.getModConfigScreenFactory().create(null);
                        int space = line.lastIndexOf(' ');
                        if (space > 6) {
                            screen.type(line.substring(7, space), line.substring(space + 1));
                        }
                        screen.render();
                    }
                }
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
