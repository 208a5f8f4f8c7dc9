// Stand-in for Minecraft's client; its network handler is null while not connected.
package net.minecraft;

public record class_310(class_634 method_1562) {}
