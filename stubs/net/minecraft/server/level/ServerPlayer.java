// Stand-in for Minecraft 1.20.1's ServerPlayer: a player on the server, with its packet connection.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(); // connection

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() { // serverLevel
        return (ServerLevel) m_9236_();
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
        moveToLevel(level);
        m_7678_(x, y, z, yRot, xRot);
    }
}
