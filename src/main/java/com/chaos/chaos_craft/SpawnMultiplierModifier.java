/*
 * Raises the spawn weight of three fixed monster types in chosen biomes. The JSON supplies only
 * the biome set; the types and factors (10, 5 and 20) are fixed in modify. During the MODIFY
 * phase, multiplySpawns scans the biome's MONSTER spawner list once per type and replaces every
 * matching entry with a copy carrying the multiplied weight.
 */
package com.chaos.chaos_craft;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

import org.slf4j.Logger;

public record SpawnMultiplierModifier(HolderSet<Biome> biomes) implements BiomeModifier {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The only key is "biomes"; the multipliers cannot be configured from JSON.
     */
    public static Codec<SpawnMultiplierModifier> makeCodec() {
        return RecordCodecBuilder.create(builder -> builder.group(
                Biome.f_47432_.fieldOf("biomes").forGetter(SpawnMultiplierModifier::biomes)).apply(builder,
                        SpawnMultiplierModifier::new));
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Restricting to MODIFY applies each multiplier once per biome; without it the weights
        // would be multiplied again in every phase Forge runs.
        if (phase == Phase.MODIFY && this.biomes.m_203333_(biome)) {
            LOGGER.debug("Modifying spawns for biome: {}", biome.m_203543_().map(k -> k.m_135782_().toString()).orElse("unknown"));

            // Multiply the spawn weights of selected monsters.
            multiplySpawns(builder, MobCategory.MONSTER, EntityType.f_20501_, 10); // Zombie
            multiplySpawns(builder, MobCategory.MONSTER, EntityType.f_20524_, 5); // Skeleton
            multiplySpawns(builder, MobCategory.MONSTER, EntityType.f_20558_, 20); // Creeper
        }
    }

    /**
     * Works on the builder's live spawner list for the category. If a biome has no entry for the
     * type, nothing changes.
     */
    private void multiplySpawns(ModifiableBiomeInfo.BiomeInfo.Builder builder, MobCategory category,
            EntityType<?> entityType, int multiplier) {
        // Replace matching entries in the live spawner list with reweighted copies.
        var spawnerList = builder.getMobSpawnSettings().getSpawner(category);
        for (int i = 0; i < spawnerList.size(); i++) {
            var spawner = spawnerList.get(i);
            // Every matching entry is reweighted, so a type listed twice is multiplied twice, once
            // in each entry.
            if (spawner.f_48404_.equals(entityType)) {
                int currentWeight = spawner.m_142631_().m_146281_();
                // For example, a weight of 100 with a multiplier of 10 becomes 1000.
                int newWeightVal = currentWeight * multiplier;

                net.minecraft.util.random.Weight newWeight = net.minecraft.util.random.Weight.m_146282_(newWeightVal);

                LOGGER.debug("multiplied spawn weight for {} from {} to {}", entityType.m_20675_(), currentWeight,
                        newWeightVal);

                // The entity type and the min and max group counts carry over unchanged, so only
                // the weight differs from the old entry.
                var newSpawner = new MobSpawnSettings.SpawnerData(spawner.f_48404_, newWeight, spawner.f_48405_,
                        spawner.f_48406_);
                spawnerList.set(i, newSpawner);
            }
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        // Resolves the codec registered in ChaosCraft. This works only after the registry event
        // has filled that entry.
        return ChaosCraft.SPAWN_MULTIPLIER_CODEC.get();
    }
}
