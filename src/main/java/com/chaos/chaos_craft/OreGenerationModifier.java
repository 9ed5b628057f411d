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

            // Add every existing underground ore feature once more, giving each ore a
            // second placement pass. The size is taken up front so only the original
            // entries are duplicated.
            int size = oreFeatures.size();
            // The bound is fixed before the loop. Appending to the same list would otherwise keep
            // extending the loop and never end. A biome with no ore features is left unchanged.
            for (int i = 0; i < size; i++) {
                Holder<PlacedFeature> feature = oreFeatures.get(i);
                generationSettings.m_255419_(GenerationStep.Decoration.UNDERGROUND_ORES, feature);
            }
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return ChaosCraft.ORE_GENERATION_CODEC.get();
    }
}
