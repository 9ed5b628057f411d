// Stand-in for Minecraft 1.20.1's ServerLevel: ticks its entities between the Forge level-tick events.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Holder<Biome> defaultBiome, long seed) {
        super(dimension, false, defaultBiome, seed);
        this.server = server;
        server.levels.put(dimension, this);
    }

    @Override
    public MinecraftServer m_7654_() { // getServer
        return server;
    }

    @Override
    public ServerLevel m_6018_() { // getLevel
        return this;
    }

    public List<ServerPlayer> m_6907_() { // players
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist,
            double yDist, double zDist, double speed) { // sendParticles
        // Records the particle and returns count, unlike Minecraft, which sends it to nearby
        // players and returns how many received it.
        particles.add(particle);
        return count;
    }

    public void m_8615_(long dayTime) { // setDayTime
        this.dayTime = dayTime;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        gameTime++;
        dayTime++;
        for (Entity entity : List.copyOf(entities))
            if (!entity.isRemoved() && entity.m_9236_() == this)
                entity.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
