// Stand-in for Minecraft's Screen, on the console.
package net.minecraft;

public class class_437 {
    /** Prints what the screen shows. */
    public void render() {}

    /** Types value into the field named name and presses the screen's Save. */
    public void type(String name, String value) {}
}
