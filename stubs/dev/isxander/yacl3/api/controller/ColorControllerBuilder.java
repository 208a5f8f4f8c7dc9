// Stand-in for YACL's colour controller: #AARRGGBB with alpha allowed, else opaque #RRGGBB.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public class ColorControllerBuilder {
    private boolean allowAlpha;

    public static ColorControllerBuilder create(Option<Color> option) { return new ColorControllerBuilder(); }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    /**
     * YACL's builder has no parse or format methods.
     */
    public Color parse(String text) {
        String hex = text.replace("#", "");
        int value = (int) Long.parseLong(hex, 16);
        return allowAlpha && hex.length() == 8 ? new Color(value, true) : new Color(value);
    }

    public String format(Color value) {
        return allowAlpha ? String.format("#%08X", value.getRGB()) : String.format("#%06X", value.getRGB() & 0xFFFFFF);
    }
}
