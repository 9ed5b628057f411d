// Stand-in for Minecraft 1.20.1's PlacedFeature: a placed feature by name.
package net.minecraft.world.level.levelgen.placement;

public record PlacedFeature(String name) {
}
