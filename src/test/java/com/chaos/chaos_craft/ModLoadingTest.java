/*
 * Verifies what loading the mod registers and how its three biome modifier codecs change biomes.
 * Each test reloads a ChaosCraftExample host, then checks registry sizes, attributes, spawn rules,
 * key mappings and packet delivery, or reads the host's named biomes through
 * ChaosCraftExample.biome. The modify helper decodes a modifier from a JSON string by looking up
 * its type field in the BIOME_MODIFIER_SERIALIZERS registry, then applies it to a newly registered
 * Biome. This lets decoding, phase handling and biome matching be tested apart from the host's
 * biomes.
 */
package com.chaos.chaos_craft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.chaos.chaos_craft.block.CorruptedPortalBlock;
import com.chaos.chaos_craft.client.ClientKeyBindings;
import com.chaos.chaos_craft.network.NetworkHandler;
import com.chaos.chaos_craft.network.packet.*;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import example.ChaosCraftExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** Jobs 1, 3, 4, 5 and 32: what loading registers, and the three biome modifiers. */
class ModLoadingTest {
    private ChaosCraftExample host;

    @BeforeEach
    void load() throws Exception {
        host = ChaosCraftExample.load();
    }

    /**
     * Returns the first spawner of exactly the given type in that category; orElseThrow makes a
     * missing entry fail the test instead of yielding null.
     */
    private static SpawnerData spawner(String biome, MobCategory category, EntityType<?> type) {
        return ChaosCraftExample.biome(biome).m_203334_().spawners.get(category).stream()
                .filter(s -> s.f_48404_ == type).findFirst().orElseThrow();
    }

    @Test
    void loadingRegistersEverything() {
        assertInstanceOf(CorruptedPortalBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("chaos_craft:corrupted_portal")));
        // Exact sizes pin the registrations (4 items, 5 entity types, 2 features, 3 modifier
        // serializers), so any new registration must change these numbers.
        assertEquals(4, ForgeRegistries.ITEMS.getKeys().size());
        assertEquals(5, ForgeRegistries.ENTITY_TYPES.getKeys().size());
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("chaos_craft:ventilation")));
        assertEquals(2, ForgeRegistries.FEATURES.getKeys().size());
        assertEquals(3, ForgeRegistry.of(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS).getKeys().size());
        // One packet of each of the five types goes to the host player, and the client tick that
        // follows must handle all of them without throwing.
        for (Object packet : List.of(new DrinkPacket(), new ThirstSyncPacket(5), new DodgePacket(true),
                new PerfectDodgeSyncPacket(true), new EnderCrawlerAwakenPacket(1, true)))
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> host.player), packet);
        assertDoesNotThrow(host.minecraft::tick);

        // Each type is created in the overworld, and m_21233_ is read to check its registered
        // attribute values.
        Function<EntityType<? extends LivingEntity>, LivingEntity> spawn = type -> type.m_20615_(host.overworld);
        assertEquals(2000, spawn.apply(ChaosCraft.ENDER_CRAWLER.get()).m_21233_());
        assertEquals(600, spawn.apply(ChaosCraft.CORRUPTED_DRAGON.get()).m_21233_());
        assertEquals(300, spawn.apply(ChaosCraft.GLITCH.get()).m_21233_());
        assertEquals(20, spawn.apply(ChaosCraft.PHASER_ZOMBIE.get()).m_21233_());

        // Stone lies under y -10 and under y 5; the glitch may spawn naturally at the lower spot
        // but not the higher, so its rule depends on height.
        host.overworld.m_46597_(new BlockPos(0, -11, 0), Blocks.STONE.m_49966_());
        host.overworld.m_46597_(new BlockPos(0, 4, 0), Blocks.STONE.m_49966_());
        assertTrue(SpawnPlacements.checkSpawnRules(ChaosCraft.GLITCH.get(), host.overworld, MobSpawnType.NATURAL, new BlockPos(0, -10, 0), null));
        assertFalse(SpawnPlacements.checkSpawnRules(ChaosCraft.GLITCH.get(), host.overworld, MobSpawnType.NATURAL, new BlockPos(0, 5, 0), null));

        assertTrue(host.minecraft.f_91066_.keyMappings.contains(ClientKeyBindings.DRINK_KEY));
        assertTrue(host.minecraft.f_91066_.keyMappings.contains(ClientKeyBindings.DODGE_KEY));
        // Default keys are GLFW codes: M for drinking and the grave accent for dodging.
        assertEquals(GLFW.GLFW_KEY_M, ClientKeyBindings.DRINK_KEY.getDefaultKey());
        assertEquals(GLFW.GLFW_KEY_GRAVE_ACCENT, ClientKeyBindings.DODGE_KEY.getDefaultKey());
    }

    @Test
    void corruptedEndermanAndDragonSpawnWithBoostedAttributes() {
        LivingEntity enderman = ChaosCraft.CORRUPTED_ENDERMAN.get().m_20615_(host.overworld);
        // Three listed attributes are raised to 80, 14 and 64, while f_22279_ stays at 0.3.
        assertEquals(80, enderman.m_21233_());
        assertEquals(14, enderman.getAttributeValue(Attributes.f_22281_));
        assertEquals(64, enderman.getAttributeValue(Attributes.f_22277_));
        assertEquals(0.3, enderman.getAttributeValue(Attributes.f_22279_), 1e-9, "unlisted attributes stay vanilla");
        // m_21223_ on a fresh dragon already equals its 600 maximum.
        assertEquals(600, ChaosCraft.CORRUPTED_DRAGON.get().m_20615_(host.overworld).m_21223_());
    }

    @Test
    void spawnWeightsAreMultipliedForListedBiomes() {
        // Weights in snowy_plains are exact values after the multiplier has run; the villager in
        // CREATURE keeps 10.
        assertEquals(950, spawner("snowy_plains", MobCategory.MONSTER, EntityType.f_20501_).m_142631_().m_146281_());
        assertEquals(500, spawner("snowy_plains", MobCategory.MONSTER, EntityType.f_20524_).m_142631_().m_146281_());
        assertEquals(2000, spawner("snowy_plains", MobCategory.MONSTER, EntityType.f_20558_).m_142631_().m_146281_());
        assertEquals(10, spawner("snowy_plains", MobCategory.MONSTER, EntityType.f_20566_).m_142631_().m_146281_());
        assertEquals(10, spawner("snowy_plains", MobCategory.CREATURE, EntityType.VILLAGER).m_142631_().m_146281_());
    }

    @Test
    void spawnGroupSizesAreMultipliedForListedBiomesOnly() {
        // In desert the zombie's group minimum and maximum both read 8, while the desert villager
        // and the snowy_plains zombie keep a minimum of 4.
        SpawnerData zombie = spawner("desert", MobCategory.MONSTER, EntityType.f_20501_);
        assertEquals(8, zombie.f_48405_);
        assertEquals(8, zombie.f_48406_);
        assertEquals(950, zombie.m_142631_().m_146281_(), "the weight is the spawn multiplier's alone");
        assertEquals(4, spawner("desert", MobCategory.CREATURE, EntityType.VILLAGER).f_48405_);
        assertEquals(4, spawner("snowy_plains", MobCategory.MONSTER, EntityType.f_20501_).f_48405_);
    }

    @Test
    void undergroundOresAreAddedOnceMoreInListedBiomesOnly() {
        // plains must hold exactly one ore_coal and one ore_iron in UNDERGROUND_ORES, and the same
        // list in the same order in UNDERGROUND_DECORATION.
        var plains = ChaosCraftExample.biome("plains").m_203334_().features;
        List<String> plainsOres = plains.get(GenerationStep.Decoration.UNDERGROUND_ORES).stream().map(h -> h.m_203334_().name()).toList();
        assertEquals(List.of("ore_coal", "ore_iron"), plainsOres.stream().sorted().toList(), "no feature twice in one step");
        assertEquals(plainsOres, plains.get(GenerationStep.Decoration.UNDERGROUND_DECORATION).stream().map(h -> h.m_203334_().name()).toList());
        // desert keeps two ore entries and gets no UNDERGROUND_DECORATION list at all, and plains
        // has a single VEGETAL_DECORATION entry.
        assertEquals(2, ChaosCraftExample.biome("desert").m_203334_().features.get(GenerationStep.Decoration.UNDERGROUND_ORES).size());
        assertNull(ChaosCraftExample.biome("desert").m_203334_().features.get(GenerationStep.Decoration.UNDERGROUND_DECORATION));
        assertEquals(1, ChaosCraftExample.biome("plains").m_203334_().features.get(GenerationStep.Decoration.VEGETAL_DECORATION).size());
    }

    /** A fresh biome through a modifier decoded from JSON, in the given phase. */
    private static Biome modify(String json, BiomeModifier.Phase phase, String biomeId, Biome biome) {
        // The same Biome instance is registered, wrapped by the builder and returned, so callers
        // read whatever the modifier wrote to it.
        Holder<Biome> holder = Biome.register(new ResourceLocation(biomeId), biome);
        var parsed = JsonParser.parseString(json).getAsJsonObject();
        Codec<? extends BiomeModifier> codec = ForgeRegistry.of(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS)
                .getValue(new ResourceLocation(parsed.get("type").getAsString()));
        // A JSON file missing a required field makes this call throw a RuntimeException, which the
        // group size test expects.
        codec.parse(parsed).modify(holder, phase, new ModifiableBiomeInfo.BiomeInfo.Builder(biome));
        return biome;
    }

    private static Biome withSpawns(SpawnerData... spawners) {
        // Uses temperature 0.5 and a mutable MONSTER list, so a modifier can edit or replace its
        // entries.
        Biome biome = new Biome(0.5F);
        biome.spawners.put(MobCategory.MONSTER, new java.util.ArrayList<>(List.of(spawners)));
        return biome;
    }

    @Test
    void modifiersActOnlyInTheModifyPhaseAndOnListedBiomes() {
        String weights = "{\"type\":\"chaos_craft:spawn_multiplier\",\"biomes\":\"test:listed\"}";
        // Weight 100 survives both cases: the ADD phase is ignored even for a listed biome, and
        // MODIFY leaves test:other alone. biomes is a single string here and an array in the next
        // test.
        assertEquals(100, modify(weights, BiomeModifier.Phase.ADD, "test:listed", withSpawns(new SpawnerData(EntityType.f_20501_, 100, 1, 2)))
                .spawners.get(MobCategory.MONSTER).get(0).m_142631_().m_146281_());
        assertEquals(100, modify(weights, BiomeModifier.Phase.MODIFY, "test:other", withSpawns(new SpawnerData(EntityType.f_20501_, 100, 1, 2)))
                .spawners.get(MobCategory.MONSTER).get(0).m_142631_().m_146281_());
    }

    @Test
    void groupSizeMaxIsRaisedToMinWhenAMultiplierFlipsThem() {
        // With multiplier -3, a group of 2 to 4 becomes -6 to -12; since the maximum fell below
        // the minimum, it is raised to -6, so both read -6.
        String counts = "{\"type\":\"chaos_craft:spawn_count_multiplier\",\"biomes\":[\"test:flipped\"],\"multiplier\":-3}";
        SpawnerData flipped = modify(counts, BiomeModifier.Phase.MODIFY, "test:flipped",
                withSpawns(new SpawnerData(EntityType.f_20501_, 100, 2, 4))).spawners.get(MobCategory.MONSTER).get(0);
        assertEquals(-6, flipped.f_48405_);
        assertEquals(-6, flipped.f_48406_);
        assertThrows(RuntimeException.class, () -> modify("{\"type\":\"chaos_craft:spawn_count_multiplier\",\"biomes\":\"test:flipped\"}",
                BiomeModifier.Phase.MODIFY, "test:flipped", withSpawns()), "a file without its multiplier does not decode");
    }

    @Test
    void oreDoublingLeavesABiomeWithoutOresUnchanged() {
        // A biome with no features ends with an empty UNDERGROUND_ORES list and no
        // VEGETAL_DECORATION entry.
        Biome bare = modify("{\"type\":\"chaos_craft:ore_generation\",\"biomes\":\"test:bare\"}", BiomeModifier.Phase.MODIFY, "test:bare", new Biome(0.5F));
        assertNull(bare.features.get(GenerationStep.Decoration.VEGETAL_DECORATION));
        assertTrue(bare.features.get(GenerationStep.Decoration.UNDERGROUND_ORES).isEmpty());
    }
}
