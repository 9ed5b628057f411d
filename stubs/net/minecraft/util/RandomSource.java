// Stand-in for Minecraft 1.20.1's RandomSource: a seeded random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    public double m_188500_() { // nextDouble
        return random.nextDouble();
    }

    public float m_188501_() { // nextFloat
        return random.nextFloat();
    }

    public int m_188503_(int bound) { // nextInt
        return random.nextInt(bound);
    }

    public long nextLong() {
        return random.nextLong();
    }
}
