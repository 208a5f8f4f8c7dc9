// Stand-in for Minecraft's server, ExampleMixin's target; the client stand-in never loads it.
package net.minecraft.server;

public class MinecraftServer {
    protected void method_3735() {}
}
