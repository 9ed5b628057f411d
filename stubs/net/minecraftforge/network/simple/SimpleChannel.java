// Stand-in for Forge 47's SimpleChannel: a loopback between the client and its integrated server.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    /** Every message sent, in order, for a run to read. */
    public final List<Object> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        Message<M> message = new Message<>(index, encoder, decoder, messageConsumer);
        byType.put(messageType, message);
        byIndex.put(index, message);
    }

    /** The integrated server handles it at once, from the player the host connected to the client. */
    public <M> void sendToServer(M message) {
        sent.add(message);
        receive(encode(message), Minecraft.m_91087_().serverPlayer);
    }

    /** The client handles it on its next tick, if the target is the player it is connected to. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        sent.add(message);
        Minecraft minecraft = Minecraft.m_91087_();
        if (target.player() == minecraft.serverPlayer) {
            FriendlyByteBuf buffer = encode(message);
            minecraft.execute(() -> receive(buffer, null));
        }
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null)
            throw new IllegalArgumentException("Unregistered message on " + name + ": " + message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeByte(registered.index());
        registered.encoder().accept(message, buffer);
        return buffer;
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buffer, ServerPlayer sender) {
        Message<M> registered = (Message<M>) byIndex.get((int) buffer.readByte());
        M decoded = registered.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registered.handler().accept(decoded, () -> context);
    }
}
