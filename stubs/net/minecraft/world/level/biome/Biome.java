// Stand-in for Minecraft 1.20.1's Biome: temperature, feature and spawner lists; the host's biomes by id and tag.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class Biome {
    /** A biome id, a list of ids, or "#tag" for the biomes the host put under that tag. */
    public static final Codec<HolderSet<Biome>> f_47432_ = json -> { // LIST_CODEC
        List<Holder<Biome>> holders = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            String id = element.getAsString();
            if (id.startsWith("#"))
                holders.addAll(Biome.TAGS.getOrDefault(new ResourceLocation(id.substring(1)), List.of()));
            else
                holders.add(Objects.requireNonNull(Biome.BY_ID.get(new ResourceLocation(id)), () -> "Unknown biome " + id));
        }
        return HolderSet.direct(holders);
    };
    public static final Map<ResourceLocation, Holder<Biome>> BY_ID = new LinkedHashMap<>();
    public static final Map<ResourceLocation, List<Holder<Biome>>> TAGS = new HashMap<>();

    private final float temperature;
    public final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);
    public final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public Biome(float temperature) {
        this.temperature = temperature;
    }

    public static Holder<Biome> register(ResourceLocation id, Biome biome) {
        Holder<Biome> holder = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, id), biome);
        BY_ID.put(id, holder);
        return holder;
    }

    public float m_47554_() { // getBaseTemperature
        return temperature;
    }

    /** Snow falls where the temperature, lower with height above y 80, is under 0.15. */
    public boolean m_198904_(BlockPos pos) { // coldEnoughToSnow
        // Unlike the game, this stub adds no temperature noise. At base 0.2 and y 120 it gives 0.2
        // - 40 * 0.05 / 40 = 0.15, which is not below 0.15, so no snow.
        return temperature - Math.max(0, pos.m_123342_() - 80) * 0.05F / 40.0F < 0.15F;
    }
}
