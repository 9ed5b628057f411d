/*
 * Sends a thirst value to a client and stores it in the local player's persistent data under
 * "chaos_craft_thirst", where client code can read it. The float is the only payload.
 */
package com.chaos.chaos_craft.network.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ThirstSyncPacket {
    private final float thirst;

    public ThirstSyncPacket(float thirst) { this.thirst = thirst; }
    public void encode(FriendlyByteBuf buffer) { buffer.writeFloat(thirst); }
    public static ThirstSyncPacket decode(FriendlyByteBuf buffer) { return new ThirstSyncPacket(buffer.readFloat()); }

    public static void handle(ThirstSyncPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // DistExecutor runs the inner lambda only on the client dist, so the Minecraft class is
        // touched only there; if f_91074_ is null, the value is dropped.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128350_("chaos_craft_thirst", msg.thirst);
            }
        }));
        context.setPacketHandled(true);
    }
}
