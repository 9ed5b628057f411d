// Stand-in for Minecraft 1.20.1's Fluid: a type for fluid tags only.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
