// Stand-in for Forge 47's ModifiableBiomeInfo: its builder hands out a biome's live lists.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.Biome;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public static class Builder {
            private final Biome biome;

            public Builder(Biome biome) {
                this.biome = biome;
            }

            public BiomeGenerationSettingsBuilder getGenerationSettings() {
                return new BiomeGenerationSettingsBuilder(biome.features);
            }

            public MobSpawnSettingsBuilder getMobSpawnSettings() {
                return new MobSpawnSettingsBuilder(biome.spawners);
            }
        }
    }
}
