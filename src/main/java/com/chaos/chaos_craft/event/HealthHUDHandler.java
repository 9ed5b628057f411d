/*
 * Replaces the health bar when max health exceeds 20. The vanilla hearts are cancelled and ten
 * hearts are drawn from filled rectangles, each 20 points of health forming a tier with its own
 * colour. An absorption row is drawn in yellow above them. A partly filled heart in a higher tier
 * is drawn over a full heart of the previous tier's colour, so the row reads as partly upgraded.
 * The handler then raises the left HUD height to make room for the drawn rows.
 */
package com.chaos.chaos_craft.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", value = Dist.CLIENT)
public class HealthHUDHandler {

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        // Only the health overlay is changed; all other overlays pass through untouched.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.PLAYER_HEALTH.id())) {
            Minecraft minecraft = Minecraft.m_91087_();
            Player player = minecraft.f_91074_;
            // Players that return here keep the vanilla bar.
            if (player == null || player.m_7500_() || player.m_5833_()) return;
            
            // If max health > 20, cancel vanilla health render and draw custom
            if (player.m_21233_() > 20) {
                event.setCanceled(true);
                renderTieredHearts(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_(), player);
                // The cancelled vanilla bar no longer raises the left HUD height, so raise it here by
                // the rows drawn (hearts, and absorption above them); else armor is drawn over them.
                ((ForgeGui) minecraft.f_91065_).leftHeight += player.m_6103_() > 0 ? 20 : 10; // gui getAbsorptionAmount
            }
        }
    }

    private static void renderTieredHearts(GuiGraphics graphics, int width, int height, Player player) {
        // The row starts 91 pixels left of the screen centre and 39 pixels above the bottom.
        int x = width / 2 - 91;
        int y = height - 39;
        
        float health = player.m_21223_();
        float absorption = player.m_6103_();
        
        // Determine heart color based on health tier
        int tier = (int) ((health - 0.01f) / 20f);
        
        // Heart colors for tiers: 0: Red, 1: Orange, 2: Green, 3: Light Blue
        int[] tierColors = new int[]{0xFFFF0000, 0xFFFF8800, 0xFF00FF00, 0xFF00AAFF};
        
        // Draw hearts (total 10, each holds 2 health)
        for (int i = 0; i < 10; i++) {
            int heartX = x + i * 8;
            // Current sub-tier: health above previous tiers
            float heartThresholdLower = (tier * 20) + (i * 2);
            float heartThresholdUpper = heartThresholdLower + 2;
            
            int color;
            float fill;
            
            if (health >= heartThresholdUpper) {
                // Tiers past 3 reuse light blue, and so does the previous-tier colour from tier 4
                // up, so above 80 health partial hearts are blue over blue.
                color = tierColors[Math.min(tier, tierColors.length - 1)];
                fill = 1.0f;
            } else if (health > heartThresholdLower) {
                color = tierColors[Math.min(tier, tierColors.length - 1)];
                // The fill is the share of the heart's 2 points; renderHeart draws a full heart at
                // 1, a half heart from 0.5, and nothing below that.
                fill = (health - heartThresholdLower) / 2f;
                
                if (tier > 0) {
                    renderHeart(graphics, heartX, y, tierColors[Math.min(tier - 1, tierColors.length - 1)], 1.0f, true); // Background of previous tier color
                }
            } else {
                if (tier > 0) {
                    color = tierColors[Math.min(tier - 1, tierColors.length - 1)];
                    fill = 1.0f;
                } else {
                    // Colour 0 marks an empty slot in the first tier; renderHeart skips it.
                    color = 0;
                    fill = 0f;
                }
            }
            renderHeart(graphics, heartX, y, color, fill, false);
        }

        // Absorption hearts
        if (absorption > 0) {
            // The absorption row sits 10 pixels higher and shows at most 20 points, two per heart.
            int absY = y - 10;
            for (int i = 0; i < 10; i++) {
                if (absorption >= (i + 1) * 2) {
                    renderHeart(graphics, x + i * 8, absY, 0xFFFFFF00, 1f, false);
                } else if (absorption > i * 2) {
                    // Any partial absorption heart is drawn as a half.
                    renderHeart(graphics, x + i * 8, absY, 0xFFFFFF00, 0.5f, false);
                }
            }
        }
    }

    private static void renderHeart(GuiGraphics graphics, int x, int y, int color, float fill, boolean isBackground) {
        // Colour 0 is skipped only for foreground calls.
        if (color == 0 && !isBackground) return;
        
        // Minecraft pixel heart at 9x9
        if (fill >= 1.0f) {
            // Full heart
            graphics.m_280509_(x + 1, y + 2, x + 8, y + 7, color);
            // Under the body, two bumps on top and a two-step point below form the heart; every
            // rectangle here is given by its corners.
            graphics.m_280509_(x + 2, y + 1, x + 4, y + 2, color);
            graphics.m_280509_(x + 5, y + 1, x + 7, y + 2, color);
            graphics.m_280509_(x + 3, y + 7, x + 6, y + 8, color);
            graphics.m_280509_(x + 4, y + 8, x + 5, y + 9, color);
        } else if (fill >= 0.5f) {
            // Half heart
            graphics.m_280509_(x + 1, y + 2, x + 4, y + 7, color);
            // The half heart keeps only the left columns, up to x + 4, of the same shape.
            graphics.m_280509_(x + 2, y + 1, x + 4, y + 2, color);
            graphics.m_280509_(x + 3, y + 7, x + 4, y + 8, color);
        }
    }
}
