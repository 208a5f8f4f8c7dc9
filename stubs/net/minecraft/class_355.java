// Stand-in for Minecraft's player list HUD (Tab): players in join order, rows in the game's colour.
package net.minecraft;

import java.util.*;

public class class_355 {
    private final class_310 field_2155;

    public class_355(class_310 client) { this.field_2155 = client; }

    private List<class_640> method_48213() {
        class_634 networkHandler = field_2155.method_1562();
        return networkHandler == null ? List.of() : new ArrayList<>(networkHandler.method_2880());
    }

    public class_2561 method_1918(class_640 entry) { return class_2561.method_43470(entry.method_2966().getName()); }

    /** Fills the header, the list background, then one background per row (the third fill call) under its name. */
    public void method_1919(class_332 context, int width, class_269 scoreboard, class_266 objective) {
        List<class_640> entries = method_48213();
        List<class_2561> names = new ArrayList<>();
        for (class_640 entry : entries) {
            names.add(method_1918(entry));
        }
        int left = width / 2 - 50;
        context.method_25294(left - 1, 0, left + 101, 9, 0x80000000);
        context.method_25294(left - 1, 9, left + 101, 10 + entries.size() * 9, 0x80000000);
        for (int i = 0; i < entries.size(); i++) {
            int top = 10 + i * 9;
            context.method_25294(left, top, left + 100, top + 8, 0x20FFFFFF);
            context.method_51439(names.get(i), left, top, -1);
        }
    }
}
