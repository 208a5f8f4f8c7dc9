/*
 * Holds the one persisted setting, the packed ARGB background colour, in an instance managed by a
 * YACL handler. The handler serializes it as plain JSON to tab-friends-config.json in the config
 * directory. The static helpers read the live instance through HANDLER, so load must run before
 * their values reflect the file.
 */
package ru.torletra.tabfriends;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.awt.Color;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class TabFriendsConfig {
    private static final Path CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("tab-friends-config.json");

    public static final ConfigClassHandler<TabFriendsConfig> HANDLER = ConfigClassHandler.createBuilder(TabFriendsConfig.class)
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(CONFIG_FILE)
                    .setJson5(false)
                    .build())
            .build();

    /**
     * Packed as ARGB. The default 0x80008800 has alpha 0x80 (128), red 0, green 0x88 (136) and
     * blue 0.
     */
    @SerialEntry
    public int backgroundColor = 0x80008800;

    public static int getBackgroundColor() {
        return HANDLER.instance().backgroundColor;
    }

    public static void setBackgroundColor(int color) {
        // Saves at once, unlike edits made through the config screen, which persist only when that
        // screen saves.
        HANDLER.instance().backgroundColor = color;
        HANDLER.save();
    }

    public static int getAlpha() {
        return (getBackgroundColor() >> 24) & 0xFF;
    }

    public static int getRed() {
        return (getBackgroundColor() >> 16) & 0xFF;
    }

    public static int getGreen() {
        return (getBackgroundColor() >> 8) & 0xFF;
    }

    public static int getBlue() {
        return getBackgroundColor() & 0xFF;
    }

    public static Color getColorAsAWT() {
        return new Color(getRed(), getGreen(), getBlue(), getAlpha());
    }

    public static void load()
    {
        HANDLER.load();
    }

    public static void save()
    {
        HANDLER.save();
    }
}
