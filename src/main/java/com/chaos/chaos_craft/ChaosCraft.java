/*
 * Registers all of the mod's content with Forge deferred registers: three biome-modifier codecs,
 * one block, four items, five entity types, one enchantment and two world-generation features.
 * Each static field only records a name and a supplier. Nothing is built until the constructor
 * attaches the registers to the mod event bus and Forge later fires its registry events, which
 * call the suppliers. The records in this package look up their codecs through the RegistryObject
 * fields declared here, so those lookups only work after registration has run.
 */
package com.chaos.chaos_craft;

import com.chaos.chaos_craft.block.CorruptedPortalBlock;
import com.chaos.chaos_craft.enchantment.VentilationEnchantment;
import com.chaos.chaos_craft.entity.CorruptedDragon;
import com.chaos.chaos_craft.entity.CorruptedEnderman;
import com.chaos.chaos_craft.entity.EnderCrawler;
import com.chaos.chaos_craft.entity.GlitchEntity;
import com.chaos.chaos_craft.entity.PhaserZombie;
import com.chaos.chaos_craft.item.CorruptedCatalyst;
import com.chaos.chaos_craft.item.CorruptedSword;
import com.chaos.chaos_craft.item.PureCorruption;
import com.chaos.chaos_craft.item.TimelessHourglass;
import com.chaos.chaos_craft.network.NetworkHandler;
import com.chaos.chaos_craft.worldgen.feature.CorruptedPortalAltarFeature;
import com.chaos.chaos_craft.worldgen.feature.EnderCrawlerNestFeature;
import com.mojang.serialization.Codec;

import java.util.Objects;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge constructs this class once while loading the mod. Class loading runs every static register
 * call below before the constructor body attaches the registers to the bus.
 */
@Mod(ChaosCraft.MODID)
public class ChaosCraft {
    /**
     * Namespaces every registered name, so "spawn_multiplier" becomes
     * chaos_craft:spawn_multiplier, the type id a biome-modifier JSON must give.
     * NetherBorderHandler repeats the literal "chaos_craft", so a rename has to change both
     * places.
     */
    public static final String MODID = "chaos_craft";

    /**
     * Each entry maps a type name to the codec that decodes a biome-modifier JSON into one of the
     * records in this package. Each record's codec() returns the entry it was registered under
     * here.
     */
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister
            .create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MODID);

    /**
     * The method reference is the supplier, so makeCodec runs only when the registry event fires,
     * not at class load.
     */
    @SuppressWarnings("null")
    public static final RegistryObject<Codec<SpawnMultiplierModifier>> SPAWN_MULTIPLIER_CODEC = BIOME_MODIFIER_SERIALIZERS
            .register("spawn_multiplier", SpawnMultiplierModifier::makeCodec);

    public static final RegistryObject<Codec<SpawnCountMultiplierModifier>> SPAWN_COUNT_MULTIPLIER_CODEC = BIOME_MODIFIER_SERIALIZERS
            .register("spawn_count_multiplier", SpawnCountMultiplierModifier::makeCodec);

    public static final RegistryObject<Codec<OreGenerationModifier>> ORE_GENERATION_CODEC = BIOME_MODIFIER_SERIALIZERS
            .register("ore_generation", OreGenerationModifier::makeCodec);

    /**
     * The block supplier, like every supplier in this class, runs once during registration, and
     * the RegistryObject then holds that single instance.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * requireNonNull throws while the block is being constructed if the colour constant is null,
     * rather than passing null into the properties builder.
     */
    @SuppressWarnings("null")
    public static final RegistryObject<Block> CORRUPTED_PORTAL = BLOCKS.register("corrupted_portal",
            () -> new CorruptedPortalBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(Objects.requireNonNull(
                            net.minecraft.world.level.material.MapColor.f_283889_))
                    .m_60910_()
                    .m_222994_()
                    .m_60913_(-1.0F, 3600000.0F)));

    /**
     * Items are registered after BLOCKS here, but the order in which Forge fills the registries
     * does not depend on the order of the fields.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // The timeless hourglass
    public static final RegistryObject<Item> TIMELESS_HOURGLASS = ITEMS.register("timeless_hourglass",
            () -> new TimelessHourglass());

    public static final RegistryObject<Item> CORRUPTED_CATALYST = ITEMS.register("corrupted_catalyst",
            () -> new CorruptedCatalyst());
    public static final RegistryObject<Item> PURE_CORRUPTION = ITEMS.register("pure_corruption",
            () -> new PureCorruption());
    public static final RegistryObject<Item> CORRUPTED_SWORD = ITEMS.register("corrupted_sword",
            () -> new CorruptedSword());

    /**
     * Every entity type here is built with MobCategory.MONSTER. The id string given to m_20712_
     * repeats the registry name each time.
     */
    public static final DeferredRegister<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = DeferredRegister
            .create(ForgeRegistries.ENTITY_TYPES, MODID);
    /**
     * Spawn weights in SpawnMultiplierModifier and group sizes in SpawnCountMultiplierModifier are
     * set per biome, not here.
     */
    @SuppressWarnings("null")
    public static final RegistryObject<net.minecraft.world.entity.EntityType<CorruptedEnderman>> CORRUPTED_ENDERMAN = ENTITY_TYPES
            .register("corrupted_enderman",
                    () -> net.minecraft.world.entity.EntityType.Builder
                            .<CorruptedEnderman>m_20704_(CorruptedEnderman::new,
                                    net.minecraft.world.entity.MobCategory.MONSTER)
                            .m_20699_(0.6F, 2.9F)
                            .m_20712_("corrupted_enderman"));

    /**
     * Only this type and ENDER_CRAFTER's neighbour ENDER_CRAWLER add m_20719_ to the builder
     * chain. Their two m_20699_ values (16 and 8 here) are also far larger than the others'.
     */
    public static final RegistryObject<net.minecraft.world.entity.EntityType<CorruptedDragon>> CORRUPTED_DRAGON = ENTITY_TYPES
            .register("corrupted_dragon",
                    () -> net.minecraft.world.entity.EntityType.Builder
                            .<CorruptedDragon>m_20704_(CorruptedDragon::new,
                                    net.minecraft.world.entity.MobCategory.MONSTER)
                            .m_20699_(16.0F, 8.0F)
                            .m_20719_()
                            .m_20712_("corrupted_dragon"));

    public static final RegistryObject<net.minecraft.world.entity.EntityType<GlitchEntity>> GLITCH = ENTITY_TYPES
            .register("glitch",
                    () -> net.minecraft.world.entity.EntityType.Builder
                            .<GlitchEntity>m_20704_(GlitchEntity::new,
                                    net.minecraft.world.entity.MobCategory.MONSTER)
                            .m_20699_(0.9F, 1.8F)
                            .m_20712_("glitch"));

    public static final RegistryObject<net.minecraft.world.entity.EntityType<PhaserZombie>> PHASER_ZOMBIE = ENTITY_TYPES
            .register("phaser_zombie",
                    () -> net.minecraft.world.entity.EntityType.Builder
                            .<PhaserZombie>m_20704_(PhaserZombie::new,
                                    net.minecraft.world.entity.MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("phaser_zombie"));

    public static final RegistryObject<net.minecraft.world.entity.EntityType<EnderCrawler>> ENDER_CRAWLER = ENTITY_TYPES
            .register("ender_crawler",
                    () -> net.minecraft.world.entity.EntityType.Builder
                            .<EnderCrawler>m_20704_(EnderCrawler::new,
                                    net.minecraft.world.entity.MobCategory.MONSTER)
                            .m_20699_(4.0F, 3.0F)
                            .m_20719_()
                            .m_20712_("ender_crawler"));

    /**
     * Only one enchantment is registered, and its supplier creates it with no arguments.
     */
    public static final DeferredRegister<net.minecraft.world.item.enchantment.Enchantment> ENCHANTMENTS = DeferredRegister
            .create(ForgeRegistries.ENCHANTMENTS, MODID);

    public static final RegistryObject<net.minecraft.world.item.enchantment.Enchantment> VENTILATION = ENCHANTMENTS
            .register("ventilation", () -> new VentilationEnchantment());

    /**
     * Both features are typed on NoneFeatureConfiguration, so a placed feature that refers to them
     * supplies no configuration values.
     */
    public static final DeferredRegister<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURES = DeferredRegister
            .create(ForgeRegistries.FEATURES, MODID);

    public static final RegistryObject<net.minecraft.world.level.levelgen.feature.Feature<net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration>> CORRUPTED_PORTAL_ALTAR = FEATURES
            .register("corrupted_portal_altar",
                    () -> new CorruptedPortalAltarFeature());

    public static final RegistryObject<net.minecraft.world.level.levelgen.feature.Feature<net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration>> ENDER_CRAWLER_NEST = FEATURES
            .register("ender_crawler_nest",
                    () -> new EnderCrawlerNestFeature());

    /**
     * Attaches each register exactly once. This has to happen during mod construction, before
     * Forge fires its registry events. Otherwise the suppliers never run, and calls such as
     * SPAWN_MULTIPLIER_CODEC.get() fail when a biome modifier is serialized.
     */
    public ChaosCraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        BIOME_MODIFIER_SERIALIZERS.register(modEventBus);
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        ENCHANTMENTS.register(modEventBus);
        FEATURES.register(modEventBus);
        NetworkHandler.register();
        // Subscribes this instance's non-static @SubscribeEvent methods on the game event bus.
        // This is a separate bus from the mod bus the registers use above.
        MinecraftForge.EVENT_BUS.register(this);
    }
}
