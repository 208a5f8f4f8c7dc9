// Stand-in for Minecraft's client network handler: the player list.
package net.minecraft;

import java.util.Collection;

public record class_634(Collection<class_640> method_2880) {}
