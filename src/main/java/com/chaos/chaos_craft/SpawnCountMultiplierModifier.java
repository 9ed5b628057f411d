/*
 * Scales mob group sizes in chosen biomes by a factor read from a biome-modifier JSON. During the
 * MODIFY phase, for each biome in the set, it visits every spawner entry of every mob category. It
 * replaces each entry with a copy whose min and max counts are multiplied, and keeps the entity
 * type and the m_142631_ value.
 */
package com.chaos.chaos_craft;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

import org.slf4j.Logger;

public record SpawnCountMultiplierModifier(HolderSet<Biome> biomes, int multiplier) implements BiomeModifier {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Both "biomes" and "multiplier" are required keys; a JSON that lacks either one fails to
     * decode.
     */
    public static Codec<SpawnCountMultiplierModifier> makeCodec() {
        return RecordCodecBuilder.create(builder -> builder.group(
                Biome.f_47432_.fieldOf("biomes").forGetter(SpawnCountMultiplierModifier::biomes),
                Codec.INT.fieldOf("multiplier").forGetter(SpawnCountMultiplierModifier::multiplier)).apply(builder,
                        SpawnCountMultiplierModifier::new));
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Forge calls modify once for each phase of each biome. The MODIFY check makes the
        // multiplication happen once, not once per phase.
        if (phase == Phase.MODIFY && this.biomes.m_203333_(biome)) {
            LOGGER.debug("Multiplying spawn counts for biome: {} by {}",
                    biome.m_203543_().map(k -> k.m_135782_().toString()).orElse("unknown"), multiplier);

            var spawns = builder.getMobSpawnSettings();

            // Multiply the min and max group size of every spawner in every category.
            for (MobCategory category : MobCategory.values()) {
                // This is the builder's own list, so set() below changes the biome directly.
                // Categories with no spawners skip the inner loop.
                var spawnerList = spawns.getSpawner(category);
                for (int i = 0; i < spawnerList.size(); i++) {
                    var spawner = spawnerList.get(i);

                    // With a multiplier of 3, counts of 2 and 4 become 6 and 12. A multiplier of 0
                    // gives 0 and 0.
                    int newMin = spawner.f_48405_ * multiplier;
                    int newMax = spawner.f_48406_ * multiplier;

                    // ensure max >= min
                    if (newMax < newMin)
                        newMax = newMin;

                    // The count fields cannot be changed in place, so each entry is rebuilt and
                    // stored back at the same index.
                    var newSpawner = new MobSpawnSettings.SpawnerData(spawner.f_48404_, spawner.m_142631_(), newMin,
                            newMax);
                    spawnerList.set(i, newSpawner);
                }
            }
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return ChaosCraft.SPAWN_COUNT_MULTIPLIER_CODEC.get();
    }
}
