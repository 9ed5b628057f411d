// Stand-in for Minecraft 1.20.1's GenerationStep.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, VEGETAL_DECORATION
    }
}
