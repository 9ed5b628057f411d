// Stand-in for Minecraft 1.20.1's ServerLevelAccessor: only the member this mod uses.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel m_6018_(); // getLevel
}
