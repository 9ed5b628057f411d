package com.chaos.chaos_craft.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", value = Dist.CLIENT)
public class ShaderHandler {
    private static final ResourceLocation SLICK_SHADER = new ResourceLocation("chaos_craft",
            "shaders/post/slick.json");
    /**
     * Never changed, so the shader is kept loaded whenever a world is open.
     */
    private static boolean active = true;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null && active) {
                PostChain effect = mc.f_91063_.m_109149_();
                // The post effect is loaded only when none is active, so it is not rebuilt every
                // tick and an effect that another handler put on is left alone.
                if (effect == null) {
                    mc.f_91063_.m_109128_(java.util.Objects.requireNonNull(SLICK_SHADER));
                }
            } else if (!active) {
                PostChain effect = mc.f_91063_.m_109149_();
                if (effect != null && effect.m_110022_().equals(SLICK_SHADER.toString())) {
                    mc.f_91063_.m_109086_();
                }
            }
        }
    }
}
