package com.chaos.chaos_craft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

/**
 * Biome modifier that gives every underground ore feature in the listed biomes a second entry.
 */
public record OreGenerationModifier(HolderSet<Biome> biomes) implements BiomeModifier {

    public static Codec<OreGenerationModifier> makeCodec() {
        return RecordCodecBuilder.create(builder -> builder.group(
                Biome.f_47432_.fieldOf("biomes").forGetter(OreGenerationModifier::biomes)).apply(builder,
                        OreGenerationModifier::new));
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Runs only in the MODIFY phase and only for biomes in the configured set. All other calls
        // are no-ops.
        if (phase == Phase.MODIFY && this.biomes.m_203333_(biome)) {
            var generationSettings = builder.getGenerationSettings();

            var oreFeatures = generationSettings.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);

            // Add every existing underground ore feature once more, in the next step, giving each
            // ore a second placement pass. The same feature twice in one step would form a feature
            // order cycle, and the world's generator would fail to set up.
            int size = oreFeatures.size();
            // A biome with no ore features is left unchanged.
            for (int i = 0; i < size; i++) {
                Holder<PlacedFeature> feature = oreFeatures.get(i);
                generationSettings.m_255419_(GenerationStep.Decoration.UNDERGROUND_DECORATION, feature);
            }
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return ChaosCraft.ORE_GENERATION_CODEC.get();
    }
}
