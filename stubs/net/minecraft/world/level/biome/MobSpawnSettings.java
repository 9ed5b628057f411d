// Stand-in for Minecraft 1.20.1's MobSpawnSettings: only its SpawnerData.
package net.minecraft.world.level.biome;

import net.minecraft.util.random.Weight;
import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public static class SpawnerData {
        public final EntityType<?> f_48404_; // type
        public final int f_48405_; // minCount
        public final int f_48406_; // maxCount
        private final Weight weight;

        public SpawnerData(EntityType<?> type, Weight weight, int minCount, int maxCount) {
            // Kept as given; Minecraft's swaps a type in the MISC category for the pig.
            this.f_48404_ = type;
            this.weight = weight;
            this.f_48405_ = minCount;
            this.f_48406_ = maxCount;
        }

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this(type, Weight.m_146282_(weight), minCount, maxCount);
        }

        public Weight m_142631_() { // getWeight
            return weight;
        }
    }
}
