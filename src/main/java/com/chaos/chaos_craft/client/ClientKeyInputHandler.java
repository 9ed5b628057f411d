/*
 * Turns key presses into server requests once per client tick, at the end phase. Drink presses are
 * drained in a loop, so several presses queued since the last tick each send their own packet. A
 * dodge press sends one packet and starts the local camera lean only if a sideways movement key is
 * held; the boolean is true for left and false for right. With neither key held, the press is
 * consumed and nothing is sent.
 */
package com.chaos.chaos_craft.client;

import com.chaos.chaos_craft.event.CameraLeanHandler;
import com.chaos.chaos_craft.network.NetworkHandler;
import com.chaos.chaos_craft.network.packet.DodgePacket;
import com.chaos.chaos_craft.network.packet.DrinkPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", value = Dist.CLIENT)
public class ClientKeyInputHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the end phase is handled, so each tick's presses are processed once rather than
        // once per phase.
        if (event.phase == TickEvent.Phase.END) {
            // Send one drink request per key press
            while (ClientKeyBindings.DRINK_KEY.m_90859_()) {
                NetworkHandler.INSTANCE.sendToServer(new DrinkPacket());
            }
            // Dodge in the direction of the held movement key
            if (ClientKeyBindings.DODGE_KEY.m_90859_()) {
                // Get current movement keys from Minecraft options
                Options options = Minecraft.m_91087_().f_91066_;
                boolean movingLeft = options.f_92086_.m_90857_(); // 'a'
                boolean movingRight = options.f_92088_.m_90857_(); // 'd'

                // Left takes priority when both are held
                if (movingLeft) {
                    NetworkHandler.INSTANCE.sendToServer(new DodgePacket(true));
                    CameraLeanHandler.triggerDodgeVisuals(true);
                }
                else if (movingRight) {
                    NetworkHandler.INSTANCE.sendToServer(new DodgePacket(false));
                    CameraLeanHandler.triggerDodgeVisuals(false);
                }
            }
        }
    }
}
