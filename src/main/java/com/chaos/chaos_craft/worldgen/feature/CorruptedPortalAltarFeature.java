/*
 * A world-generation feature with no configuration that builds a 3x3 floor of Blocks.f_50080_
 * centred on the origin and sets the CORRUPTED_PORTAL block at the position from pos.m_7494_().
 */
package com.chaos.chaos_craft.worldgen.feature;

import com.chaos.chaos_craft.ChaosCraft;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CorruptedPortalAltarFeature extends Feature<NoneFeatureConfiguration> {
    public CorruptedPortalAltarFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();

        // 构建 3x3 平台
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Flag 3 asks for neighbour updates and client sync. For example, origin (10, 64,
                // 10) fills x 9..11 and z 9..11 at y 64, overwriting whatever was there.
                level.m_7731_(pos.m_7918_(x, 0, z), Blocks.f_50080_.m_49966_(), 3);
            }
        }

        // 在平台上方 1 格放置腐化传送门
        level.m_7731_(pos.m_7494_(), ChaosCraft.CORRUPTED_PORTAL.get().m_49966_(), 3);

        // Placement always reports success; no check of the surrounding terrain is made.
        return true;
    }
}
