/*
 * Makes the corruption biome hostile to the player. Breaking any block whose position lies in that
 * biome is cancelled, and the player gets a status message. On the client, each tick checks the
 * biome at the local player's position and turns a post-processing shader on while inside and off
 * after leaving. Because shaders are compared by name, the effect is loaded only when it is not
 * already active.
 */
package com.chaos.chaos_craft.event;

import com.chaos.chaos_craft.worldgen.ModBiomes;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class CorruptionHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        
        // The biome is taken at the broken block's position, not the player's, so blocks reached
        // across the border follow their own biome.
        if (level.m_204166_(pos).m_203565_(ModBiomes.CORRUPTION_PLAINS)) {
            // The break is cancelled before the message check, so it is blocked even when no
            // player is attached.
            event.setCanceled(true);
            
            Player player = event.getPlayer();
            if (player != null && !level.f_46443_) {
                player.m_5661_(Objects.requireNonNull(Component.m_237113_("§dThe corruption refuses to let you take its pieces...")), true);
            }
        }
    }

    private static final ResourceLocation GLITCH_SHADER = new ResourceLocation("minecraft", "shaders/post/invert.json");

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        BlockPos playerPos = Objects.requireNonNull(mc.f_91074_.m_20183_());
        if (mc.f_91073_.m_204166_(playerPos).m_203565_(ModBiomes.CORRUPTION_PLAINS)) {
            PostChain effect = mc.f_91063_.m_109149_();
            // Any other active effect is replaced by this one, while a matching one is left as is,
            // so it is not rebuilt every tick.
            if (effect == null || !effect.m_110022_().equals(GLITCH_SHADER.toString())) {
                mc.f_91063_.m_109128_(GLITCH_SHADER);
            }
        } else {
            PostChain effect = mc.f_91063_.m_109149_();
            // Only this shader is cleared on leaving, so an unrelated post effect stays in place.
            if (effect != null && effect.m_110022_().equals(GLITCH_SHADER.toString())) {
                mc.f_91063_.m_109086_();
            }
        }
    }
}
