// Stand-in for Minecraft 1.20.1's Level: blocks, biomes and entities in maps and lists; sounds and particles recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")); // OVERWORLD
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether")); // NETHER
    public final RandomSource f_46441_; // random
    public final boolean f_46443_; // isClientSide
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    private final Holder<Biome> defaultBiome;
    protected long gameTime;
    protected long dayTime;
    /** What is in this level and what it played, for a run to read. */
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, Holder<Biome> defaultBiome, long seed) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.defaultBiome = defaultBiome;
        this.f_46441_ = RandomSource.create(seed);
    }

    public ResourceKey<Level> m_46472_() { // dimension
        return dimension;
    }

    public long m_46467_() { // getGameTime
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public FluidState m_6425_(BlockPos pos) { // getFluidState
        return m_8055_(pos).getFluidState();
    }

    public boolean m_46859_(BlockPos pos) { // isEmptyBlock
        return m_8055_(pos).m_60795_();
    }

    /**
     * Flags are ignored and no neighbour updates run; always true, while Minecraft's returns false
     * for an unchanged block or one outside build height.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        if (state.m_60795_())
            blocks.remove(pos);
        else
            blocks.put(pos.immutable(), state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        return m_7731_(pos, state, 3);
    }

    public Holder<Biome> m_204166_(BlockPos pos) { // getBiome
        // Keyed by exact block; Minecraft stores biomes per 4×4×4 cell.
        return biomes.getOrDefault(pos, defaultBiome);
    }

    public void setBiome(BlockPos pos, Holder<Biome> biome) {
        biomes.put(pos.immutable(), biome);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) { // playSound
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        particles.add(particle);
    }

    @Nullable
    public MinecraftServer m_7654_() { // getServer
        // Always null, where a Minecraft server level returns its server.
        return null;
    }

    /**
     * Ignores the position; Minecraft's reads difficulty, day time and the chunk's inhabited time.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { // getCurrentDifficultyAt
        return new DifficultyInstance();
    }

    /** Posts EntityJoinLevelEvent and adds the entity unless the event is cancelled. */
    public boolean m_7967_(Entity entity) { // addFreshEntity
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
            return false;
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities))
            if (type.isInstance(entity) && !entity.isRemoved() && entity.m_20191_().m_82381_(box)
                    && predicate.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { // getEntitiesOfClass
        return m_6443_(type, box, entity -> true);
    }

    @Nullable
    public Player m_45930_(Entity from, double distance) { // getNearestPlayer
        // A negative distance still limits this search, while Minecraft's treats it as unlimited.
        return entities.stream().filter(e -> e instanceof Player p && !p.m_5833_() && e.m_20280_(from) < distance * distance)
                .map(Player.class::cast).min(Comparator.comparingDouble(from::m_20280_)).orElse(null);
    }
}
