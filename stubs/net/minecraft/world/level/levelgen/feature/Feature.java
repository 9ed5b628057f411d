// Stand-in for Minecraft 1.20.1's Feature.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    /**
     * The codec is dropped in this stub, unlike Minecraft, which keeps it.
     */
    public Feature(Codec<FC> configurationCodec) {
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context); // place

    public boolean place(FC config, WorldGenLevel level, RandomSource random, BlockPos origin) {
        return m_142674_(new FeaturePlaceContext<>(level, origin, random, config));
    }
}
