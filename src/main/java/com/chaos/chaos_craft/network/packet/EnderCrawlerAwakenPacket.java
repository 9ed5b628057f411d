/*
 * Carries an entity id and an awakened flag between sides; encode writes the int and then the
 * boolean, and decode must read them in that same order.
 */
package com.chaos.chaos_craft.network.packet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class EnderCrawlerAwakenPacket {
    private final int entityId;
    private final boolean isAwakened;

    public EnderCrawlerAwakenPacket(int entityId, boolean isAwakened) {
        this.entityId = entityId;
        this.isAwakened = isAwakened;
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(entityId);
        buffer.writeBoolean(isAwakened);
    }

    public static EnderCrawlerAwakenPacket decode(FriendlyByteBuf buffer) {
        return new EnderCrawlerAwakenPacket(buffer.readInt(), buffer.readBoolean());
    }

    /**
     * Handling queues an empty task and marks the packet handled, so receiving it changes no
     * state.
     */
    public static void handle(EnderCrawlerAwakenPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {});
        context.setPacketHandled(true);
    }
}
