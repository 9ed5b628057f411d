/*
 * Carries one flag, the side of a perfect dodge, to the client. encode writes it as a single
 * boolean and decode reads it back. handle queues the camera effect on the main thread, where
 * DistExecutor runs it only on the client dist.
 */
package com.chaos.chaos_craft.network.packet;

import com.chaos.chaos_craft.event.CameraLeanHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PerfectDodgeSyncPacket {
    private final boolean isLeft;

    public PerfectDodgeSyncPacket(boolean isLeft) { this.isLeft = isLeft; }

    public void encode(FriendlyByteBuf buffer) { buffer.writeBoolean(isLeft); }
    public static PerfectDodgeSyncPacket decode(FriendlyByteBuf buffer) { return new PerfectDodgeSyncPacket(buffer.readBoolean()); }

    public static void handle(PerfectDodgeSyncPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The server confirmed a perfect dodge: the client plays the stronger tilt and FOV punch.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                CameraLeanHandler.triggerPerfectDodgeVisuals(msg.isLeft)));
        // Marked handled straight away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
