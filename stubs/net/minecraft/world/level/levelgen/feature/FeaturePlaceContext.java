// Stand-in for Minecraft 1.20.1's FeaturePlaceContext.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Unlike Minecraft's, this context holds no chunk generator.
 */
public record FeaturePlaceContext<FC extends FeatureConfiguration>(WorldGenLevel level, BlockPos origin,
        RandomSource random, FC config) {
    public WorldGenLevel m_159774_() { // level
        return level;
    }

    public BlockPos m_159777_() { // origin
        return origin;
    }
}
