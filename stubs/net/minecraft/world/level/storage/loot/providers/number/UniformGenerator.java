// Stand-in for Minecraft 1.20.1's UniformGenerator: a range.
package net.minecraft.world.level.storage.loot.providers.number;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) { // between
        return new UniformGenerator(min, max);
    }
}
