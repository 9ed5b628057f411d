/*
 * A world-generation feature that places a nest: a 7x7 floor of Blocks.f_50080_ one block below
 * the origin, with a single EnderCrawler named "The Ender" standing on it, created with
 * setAwakened(false).
 */
package com.chaos.chaos_craft.worldgen.feature;

import com.chaos.chaos_craft.ChaosCraft;
import com.chaos.chaos_craft.entity.EnderCrawler;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class EnderCrawlerNestFeature extends Feature<NoneFeatureConfiguration> {
    public EnderCrawlerNestFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();

        // The spot is rejected when y is above -50, when m_46859_ fails for the origin, or when it
        // holds for the block below. For example, y = -40 is refused, while y = -50 may pass.
        if (pos.m_123342_() > -50 || !level.m_46859_(pos) || level.m_46859_(pos.m_7495_())) {
            return false;
        }

        for(int x = -3; x <= 3; ++x) {
            for(int z = -3; z <= 3; ++z) {
                // Offsets -3..3 give 49 blocks in the layer under the origin, so the crawler
                // stands on the platform.
                level.m_7731_(pos.m_7918_(x, -1, z), Blocks.f_50080_.m_49966_(), 3);
            }
        }

        EnderCrawler crawler = ChaosCraft.ENDER_CRAWLER.get().m_20615_(level.m_6018_());
        // If the entity type yields null, nothing spawns, but the method still returns true
        // because the platform was built.
        if (crawler != null) {
            // The crawler is centred on the block with +0.5 on X and Z and zero rotation.
            crawler.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
            crawler.m_21530_();
            crawler.m_6593_(Component.m_237113_("The Ender"));
            crawler.setAwakened(false); // 纯净沉睡
            level.m_7967_(crawler);
        }
        return true;
    }
}
