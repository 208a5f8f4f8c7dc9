/*
 * On client start, loads the colour config and the saved friend list into their static holders. It
 * then registers /tabfriend through the client command registration event.
 */
package ru.torletra.tabfriends;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

@Environment(EnvType.CLIENT)
public class TabFriendsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
        TabFriendsConfig.load();
		TabFriendsManager.load();
		ClientCommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess) -> TabFriendCommand.register(dispatcher)
        );
	}
}
