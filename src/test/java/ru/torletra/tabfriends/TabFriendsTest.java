/*
 * In-process tests that call the friends manager and the config directly, with their files under
 * config in the working directory, plus one check that the launcher's booted class loader applies
 * the mod's mixin. Nothing is cleaned up, so files one test saves stay for the next.
 */
package ru.torletra.tabfriends;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.loader.impl.Knot;

import org.junit.jupiter.api.Test;

/** The game directory of these tests is the build's target folder. */
class TabFriendsTest {
    @Test
    void nullOrMalformedFriendsFileKeepsTheList() throws Exception {
        // Alex is added first, so the check below shows that the list survives loading a JSON null
        // and cut-off JSON, and that lookup ignores case.
        TabFriendsManager.addFriend("Alex");
        Files.writeString(Path.of("config/tab-friends.json"), "null");
        TabFriendsManager.load();
        Files.writeString(Path.of("config/tab-friends.json"), "{");
        TabFriendsManager.load();
        assertTrue(TabFriendsManager.isFriend("alex"));
    }

    @Test
    void colourIsSavedAndLoadedWithAlpha() {
        TabFriendsConfig.setBackgroundColor(0x40112233);
        // Zeroing the field in memory means the assertions pass only if load restores the value
        // from the saved file.
        TabFriendsConfig.HANDLER.instance().backgroundColor = 0;
        TabFriendsConfig.load();
        assertArrayEquals(new int[] {0x40, 0x11, 0x22, 0x33}, new int[] {TabFriendsConfig.getAlpha(),
                TabFriendsConfig.getRed(), TabFriendsConfig.getGreen(), TabFriendsConfig.getBlue()});
        assertEquals(new Color(0x40112233, true), TabFriendsConfig.getColorAsAWT());
    }

    @Test
    void exampleMixinInjectsAtTheServersHead() throws Exception {
        Class<?> server = Knot.boot().loadClass("net.minecraft.server.MinecraftServer");
        // Loading through the booted loader sends the class through Mixin, and a declared method
        // ending in $init is taken as the mixin's handler merged into it.
        assertTrue(Arrays.stream(server.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("$init")));
    }
}
