/*
 * Defines two biome resource keys in the chaos_craft namespace, corruption_plains and
 * corrupted_end, each bound to the Registries.f_256952_ registry so other code can refer to those
 * biomes by key.
 */
package com.chaos.chaos_craft.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {
    // 主世界腐化平原生物群系
    public static final ResourceKey<Biome> CORRUPTION_PLAINS = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("chaos_craft", "corruption_plains"));
    // 腐化末地生物群系
    public static final ResourceKey<Biome> CORRUPTED_END = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("chaos_craft", "corrupted_end"));
}
