/*
 * Tells the server to drink from the sender's main hand, which raises thirst through
 * ThirstHandler.addThirst by an amount set by the held item. The packet carries no data, so encode
 * and decode are empty and the server reads everything from the player's current state.
 */
package com.chaos.chaos_craft.network.packet;

import com.chaos.chaos_craft.event.ThirstHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

public class DrinkPacket {
    public void encode(FriendlyByteBuf buffer) { }
    public static DrinkPacket decode(FriendlyByteBuf buffer) { return new DrinkPacket(); }

    public static void handle(DrinkPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);

                // This matches only an Items.f_42589_ stack whose tag exists and whose "Potion"
                // string is exactly "minecraft:water"; checking the tag for null first keeps the
                // string lookup off a missing tag. Any other item leaves the player unchanged.
                if (mainHand.m_150930_(Items.f_42589_) && mainHand.m_41783_() != null && mainHand.m_41783_().m_128461_("Potion").equals("minecraft:water")) {
                    ThirstHandler.addThirst(player, 6.0F); // 水瓶补充 6 点
                    if (!player.m_7500_()) {
                        // When m_7500_() is false, the main-hand stack is replaced by a new
                        // one-item stack.
                        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_)); // 归还玻璃瓶
                    }
                } else if (mainHand.m_150930_(Items.f_42447_)) {
                    ThirstHandler.addThirst(player, 10.0F); // 牛奶补充 10 点
                    if (!player.m_7500_()) {
                        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
                    }
                }

            }
        });
        context.setPacketHandled(true);
    }
}
