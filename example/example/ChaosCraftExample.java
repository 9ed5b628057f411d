// The start: does Forge's part of loading and driving the mod on the stand-in host, then plays a short scene.
package example;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.chaos.chaos_craft.ChaosCraft;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.Window;
import com.mojang.serialization.Codec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Each instance owns one server, four server levels, one server player and one client. The static
 * part (the mod's classes, registries and biomes) is filled once per JVM and shared by every
 * instance that load() returns.
 */
public final class ChaosCraftExample {
    /**
     * Guards loadMod, so later calls to load() (each test makes one) build a new server and client
     * on the registries, attributes and biomes already filled instead of posting their events
     * again.
     */
    private static boolean modLoaded;
    /** The top of the arena's flat floor, from the layers in its dimension file. */
    private static int arenaFloorTop = -1;

    public final MinecraftServer server = new MinecraftServer();
    /**
     * Assigned once in the constructor. overworld and nether use the host's level keys, while
     * corruptedEnd and arena use keys from dimension() in the mod's namespace.
     */
    public final ServerLevel overworld, nether, corruptedEnd, arena;
    public final ServerPlayer player;
    /**
     * The window is fixed at 427 by 240, so drawHud returns an image of that size and the tests
     * compute pixel positions from these two numbers.
     */
    public final Minecraft minecraft = new Minecraft(new Window(427, 240));

    /** Loads the mod once, as Forge does, then sets up a new server with a player joined on it and on the client. */
    public static ChaosCraftExample load() throws Exception {
        if (!modLoaded) {
            loadMod();
            modLoaded = true;
        }
        // A fresh instance on every call, so levels, players and the client are never reused
        // between calls.
        return new ChaosCraftExample();
    }

    /**
     * Finds every compiled class under com/chaos/chaos_craft in the mod's root, whether a
     * directory or a jar. Each is loaded with initialize set to false, so a class's static state
     * is set up only when something below first uses it.
     */
    private static void loadMod() throws Exception {
        Path root = modRoot();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("com/chaos/chaos_craft"))) {
            // Sorting makes the list, and with it the order of construction and bus registration,
            // the same on every run. The filter drops directories and non-class files.
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                // Turns a root-relative path into a binary class name:
                // com/chaos/chaos_craft/network/NetworkHandler.class becomes
                // com.chaos.chaos_craft.network.NetworkHandler, and a nested class keeps its $
                // part.
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, ChaosCraftExample.class.getClassLoader()));
            }
        }
        // 1. Construct the @Mod class, then register each event bus subscriber on the bus it names.
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Mod.class))
                type.getDeclaredConstructor().newInstance();
        // Subscribers are registered after every @Mod constructor has run. Only those whose dist
        // list includes CLIENT are taken, because this host runs the client; Forge's default list
        // names both dists, so subscribers without a value are included. bus() picks the Forge or
        // mod bus the annotation names.
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                subscriber.bus().bus().get().register(type);
        }
        // 2. Registry events, then attributes and spawn placements.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // One RegisterEvent is posted per key, in this list order. The biome modifier serializer
        // registry must be filled before the codec lookup further down.
        List<ResourceKey<? extends Registry<?>>> registries = List.of(ForgeRegistries.Keys.BLOCKS,
                ForgeRegistries.Keys.ITEMS, ForgeRegistries.Keys.ENTITY_TYPES, ForgeRegistries.Keys.ENCHANTMENTS,
                ForgeRegistries.Keys.FEATURES, ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS);
        registries.forEach(key -> modBus.post(new RegisterEvent(key)));
        // Posted after the entity type registry event, into the host's shared
        // DefaultAttributes.SUPPLIERS map.
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new SpawnPlacementRegisterEvent());
        // 3. The host's biomes, then the mod's biome modifiers applied to them in every phase.
        Holder<Biome> plains = vanillaBiome("plains", 0.8F), desert = vanillaBiome("desert", 2.0F);
        Holder<Biome> snowy = vanillaBiome("snowy_plains", 0.0F);
        // Registered bare, with no spawners or features; the nether level uses it.
        Biome.register(new ResourceLocation("nether_wastes"), new Biome(2.0F));
        // The is_overworld tag holds just the three biomes above, so the nether and mod biomes are
        // outside it.
        Biome.TAGS.put(new ResourceLocation("is_overworld"), List.of(plains, desert, snowy));
        // Only the temperature field of each mod biome file is read. A missing file stops loading
        // with an IOException.
        for (String id : List.of("corruption_plains", "corrupted_end")) {
            JsonObject json = readJson(root.resolve("data/chaos_craft/worldgen/biome/" + id + ".json"));
            Biome.register(new ResourceLocation("chaos_craft", id), new Biome(json.get("temperature").getAsFloat()));
        }
        // Adds every layer height onto the starting -1, giving the y of the highest layer counted
        // from y 0: layers of heights 1, 2 and 1 give -1 + 4 = 3. modLoaded keeps this from
        // running twice, which would add the heights again.
        for (var layer : readJson(root.resolve("data/chaos_craft/dimension/arena.json"))
                .getAsJsonObject("generator").getAsJsonObject("settings").getAsJsonArray("layers"))
            arenaFloorTop += layer.getAsJsonObject().get("height").getAsInt();
        // Files are parsed in file-name order, so the modifiers apply in the same order on each
        // run.
        List<BiomeModifier> modifiers = new ArrayList<>();
        try (Stream<Path> files = Files.list(root.resolve("data/chaos_craft/forge/biome_modifier"))) {
            for (Path file : files.sorted().toList()) {
                JsonObject json = readJson(file);
                Codec<? extends BiomeModifier> codec = ForgeRegistry.of(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS)
                        .getValue(new ResourceLocation(json.get("type").getAsString()));
                // A type with no registered serializer gives null, and that file is skipped
                // without error.
                if (codec != null)
                    modifiers.add(codec.parse(json));
            }
        }
        // Phases are the outer loop, so every modifier sees every biome in one phase before any
        // sees the next phase. Each call gets a new builder made from that biome.
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
            for (Holder<Biome> biome : Biome.BY_ID.values())
                for (BiomeModifier modifier : modifiers)
                    modifier.modify(biome, phase, new ModifiableBiomeInfo.BiomeInfo.Builder(biome.m_203334_()));
    }

    /** 4. A server with the four levels, a player joined on it, and the client connected as that player. */
    private ChaosCraftExample() {
        // Each instance posts key mappings again with its own options, so the keys attach to this
        // client's options.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        // Each level gets a distinct seed, 1 to 4, and a single biome; the arena reuses plains.
        overworld = new ServerLevel(server, Level.f_46428_, biome("plains"), 1L);
        nether = new ServerLevel(server, Level.f_46429_, biome("nether_wastes"), 2L);
        corruptedEnd = new ServerLevel(server, dimension("corrupted_end"), biome("chaos_craft:corrupted_end"), 3L);
        arena = new ServerLevel(server, dimension("arena"), biome("plains"), 4L);
        // Lays a 33 by 33 stone square at y arenaFloorTop, with x and z from -16 to 16, centred on
        // the origin.
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++)
                arena.m_46597_(new BlockPos(x, arenaFloorTop, z), Blocks.STONE.m_49966_());
        // The player starts in the overworld at 0.5, 64, 0.5 and is added to it before the client
        // side exists.
        player = new ServerPlayer(overworld);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        overworld.m_7967_(player);
        // The client level is a separate object from the server's overworld; the tests set biomes
        // on each side independently.
        minecraft.f_91073_ = new ClientLevel(Level.f_46428_, biome("plains"));
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_);
        minecraft.serverPlayer = player;
        // Posted last, after the client player and its link to the server player are set, so the
        // login handlers run with both sides in place.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** One game tick: the server's levels, then the client. */
    public void tick() {
        // The server runs first and the client second within one call. The supplier always answers
        // true.
        server.tickServer(() -> true);
        minecraft.tick();
    }

    /** Draws the HUD overlays into an image the size of the window. */
    public GuiGraphics drawHud() {
        // A new GuiGraphics is created on every call, sized from the window.
        GuiGraphics graphics = new GuiGraphics(minecraft.getWindow().m_85445_(), minecraft.getWindow().m_85446_());
        ((ForgeGui) minecraft.f_91065_).render(graphics);
        return graphics;
    }

    /**
     * An id without a namespace is read as minecraft's, so mod biomes need the prefix, as in
     * biome("chaos_craft:corrupted_end").
     */
    public static Holder<Biome> biome(String id) {
        return Biome.BY_ID.get(new ResourceLocation(id));
    }

    /**
     * Builds a level key in the ChaosCraft.MODID namespace under the dimension registry; for
     * example, dimension("arena") pairs that namespace with arena.
     */
    public static ResourceKey<Level> dimension(String path) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(ChaosCraft.MODID, path));
    }

    private static Holder<Biome> vanillaBiome(String id, float temperature) {
        Biome biome = new Biome(temperature);
        // The spawn lists are wrapped in ArrayList so they can be changed later, since a bare
        // List.of rejects changes. The weights here are 95, 100, 100 and 10.
        biome.spawners.put(MobCategory.MONSTER, new ArrayList<>(List.of(new SpawnerData(EntityType.f_20501_, 95, 4, 4),
                new SpawnerData(EntityType.f_20524_, 100, 4, 4), new SpawnerData(EntityType.f_20558_, 100, 4, 4),
                new SpawnerData(EntityType.f_20566_, 10, 1, 4))));
        biome.spawners.put(MobCategory.CREATURE, new ArrayList<>(List.of(new SpawnerData(EntityType.VILLAGER, 10, 2, 3))));
        // Map.of gives no iteration order, so the two UNDERGROUND_ORES features can land in either
        // order in that step's list. computeIfAbsent creates a step's list on first use.
        for (var feature : Map.of("ore_coal", GenerationStep.Decoration.UNDERGROUND_ORES, "ore_iron",
                GenerationStep.Decoration.UNDERGROUND_ORES, "trees", GenerationStep.Decoration.VEGETAL_DECORATION).entrySet())
            biome.features.computeIfAbsent(feature.getValue(), step -> new ArrayList<>()).add(new Holder.Reference<>(
                    ResourceKey.m_135785_(ResourceKey.createRegistryKey(new ResourceLocation("worldgen/placed_feature")),
                            new ResourceLocation(feature.getKey())), new PlacedFeature(feature.getKey())));
        return Biome.register(new ResourceLocation(id), biome);
    }

    private static Path modRoot() throws IOException {
        try {
            URI uri = ChaosCraft.class.getProtectionDomain().getCodeSource().getLocation().toURI();
            Path location = Path.of(uri);
            // Running from a classes directory uses that directory as the root; otherwise the
            // location is opened as a zip file system and its root is used, so the walks in
            // loadMod work the same way on a jar.
            return Files.isDirectory(location) ? location
                    : FileSystems.newFileSystem(location, (ClassLoader) null).getPath("/");
        } catch (java.net.URISyntaxException e) {
            // Wrapped so callers handle a single exception type.
            throw new IOException(e);
        }
    }

    /**
     * Reads the whole file, and fails with an exception if the top level is not a JSON object.
     */
    private static JsonObject readJson(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /** The scene: the player steps past the Nether border for 20 ticks, then the HUD is saved. */
    public static void main(String[] args) throws Exception {
        ChaosCraftExample host = load();
        System.out.println("Loaded chaos_craft: items " + ForgeRegistries.ITEMS.getKeys() + ", entities "
                + ForgeRegistries.ENTITY_TYPES.getKeys());
        // Puts the player in the nether level at x 1005.5, the position the printout below
        // reports, before the 20 ticks run.
        host.player.m_8999_(host.nether, 1005.5, 64, 0.5, 0, 0);
        for (int i = 0; i < 20; i++)
            host.tick();
        System.out.printf("20 ticks at x 1005.5 in the Nether: health %.1f of %.1f, pushed %s, blindness %s, wither %s%n",
                host.player.m_21223_(), host.player.m_21233_(), host.player.m_20184_(),
                host.player.m_21023_(MobEffects.f_19610_), host.player.m_21023_(MobEffects.f_19615_));
        // get(0) expects at least one action-bar message from the ticks above; otherwise main
        // stops with an exception.
        System.out.println("Action bar: " + host.player.actionBarMessages.get(0).getString());
        // The server tag and the client player's copy are printed side by side, so a value that
        // did not sync shows as a difference.
        System.out.printf("Thirst on the server %.3f, synced to the client %.3f%n",
                host.player.getPersistentData().m_128457_("chaos_craft_thirst"),
                host.minecraft.f_91074_.getPersistentData().m_128457_("chaos_craft_thirst"));
        // The path is relative to the working directory, and mkdirs creates target if it is
        // missing.
        File png = new File("target/chaos_craft_hud.png");
        png.getParentFile().mkdirs();
        ImageIO.write(host.drawHud().image, "png", png);
        System.out.println("HUD saved to " + png.getPath());
    }
}
