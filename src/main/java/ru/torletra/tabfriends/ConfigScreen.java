/*
 * Builds the settings screen: one appearance category with one colour option for the tab
 * background colour. The option is backed by TabFriendsConfig.HANDLER, so edits read from and
 * write to the shared config instance, and saving the screen calls the handler's save.
 */
package ru.torletra.tabfriends;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen {
    public static class_437 create(class_437 parent) {
        // YetAnotherConfigLib passes the handler's default instance as defaults and its live
        // instance as config. Only config is written by the setter below, so defaults keeps the
        // reset value.
        return YetAnotherConfigLib.create(TabFriendsConfig.HANDLER, (defaults, config, builder) -> builder
                .title(class_2561.method_43471("config.tab-friends.title"))
                .save(TabFriendsConfig.HANDLER::save)
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("config.tab-friends.category.appearance"))
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.tab-friends.category.appearance"))
                                .option(Option.<Color>createBuilder()
                                        .name(class_2561.method_43471("config.tab-friends.background_color"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.tab-friends.background_color.tooltip")))
                                        .binding(
                                                new Color(defaults.backgroundColor, true),
                                                () -> new Color(config.backgroundColor, true),
                                                val -> config.backgroundColor = val.getRGB()
                                        )
                                        .controller(option -> ColorControllerBuilder.create(option).allowAlpha(true))
                                        .build())
                                .build())
                        .build())
        ).generateScreen(parent);
    }
}
