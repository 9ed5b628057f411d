// Stand-in for Minecraft 1.20.1's Registry: a type for registry keys only.
package net.minecraft.core;

public interface Registry<T> {
}
