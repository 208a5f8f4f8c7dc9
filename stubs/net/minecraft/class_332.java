// Stand-in for Minecraft's draw context: prints each fill and each text, in drawing order.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_51439(class_2561 text, int x, int y, int color) {
        System.out.printf("text %d %d %s%n", x, y, text.getString());
    }
}
