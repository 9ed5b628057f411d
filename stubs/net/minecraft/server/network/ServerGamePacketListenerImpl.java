// Stand-in for Minecraft 1.20.1's ServerGamePacketListenerImpl: keeps the packets sent to its player.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_9829_(Packet<?> packet) { // send
        // Stored, never sent.
        sent.add(packet);
    }
}
