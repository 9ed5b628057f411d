// Stand-in for Minecraft 1.20.1's MinecraftServer: its levels, ticked in turn.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    /** The levels this server holds, by dimension; a new ServerLevel adds itself. */
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { // getLevel
        return levels.get(dimension);
    }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        // No ServerTickEvent is posted, unlike Forge's server.
        for (ServerLevel level : List.copyOf(levels.values()))
            level.tick(hasTimeLeft);
    }
}
