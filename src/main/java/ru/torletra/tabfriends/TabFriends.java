/*
 * Common Fabric entry point that only logs a greeting under the tab-friends logger. The friend
 * list and the command are set up in TabFriendsClient.
 */
package ru.torletra.tabfriends;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabFriends implements ModInitializer {
	public static final String MOD_ID = "tab-friends";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
	}
}
