// Stand-in for Forge 47's MobSpawnSettingsBuilder: live spawner lists by category.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MobSpawnSettingsBuilder {
    private final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners;

    public MobSpawnSettingsBuilder(Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners) {
        this.spawners = spawners;
    }

    public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) {
        return spawners.computeIfAbsent(category, c -> new ArrayList<>());
    }
}
