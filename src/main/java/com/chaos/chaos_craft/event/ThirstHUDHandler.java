package com.chaos.chaos_craft.event;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", value = Dist.CLIENT)
public class ThirstHUDHandler {

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // Anchored on the armor overlay, drawn right after health, since a cancelled health Pre skips
        // the health Post; the bar is drawn above the health, absorption and armor rows.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.ARMOR_LEVEL.id())) {
            Minecraft minecraft = Minecraft.m_91087_(); // Minecraft.getInstance()
            Player player = minecraft.f_91074_; // player
            // Creative and spectator players get no bar, matching the server, which skips thirst
            // for them.
            if (player == null || player.m_7500_() || player.m_5833_())
                return;

            // The client reads thirst from its own copy of the player's persistent data; with no
            // tag the bar shows full at 20.
            float thirst = player.getPersistentData().m_128457_("chaos_craft_thirst"); // getFloat
            if (!player.getPersistentData().m_128441_("chaos_craft_thirst")) // contains
                thirst = 20;

            int width = event.getWindow().m_85445_(); // getGuiScaledWidth
            int height = event.getWindow().m_85446_(); // getGuiScaledHeight

            // Max health above 20 counts as a single row; with 20 or less it is ceil(max/20), so 1
            // for a positive max.
            int healthRows = player.m_21233_() > 20 ? 1 : (int) Math.ceil(player.m_21233_() / 20.0); // getMaxHealth
            int absorptionRows = player.m_6103_() > 0 ? 1 : 0; // getAbsorptionAmount
            int armorRows = player.m_21230_() > 0 ? 1 : 0; // getArmorValue
            int totalOccupiedRows = healthRows + absorptionRows + armorRows;

            int x = width / 2 - 91;
            // Each row used is 10 pixels; with health and armor shown, y = height - 39 - 20.
            int y = height - 39 - (totalOccupiedRows * 10); // Shift up using dynamic rows

            renderThirstBar(event.getGuiGraphics(), x, y, thirst);
        }
    }

    private static void renderThirstBar(GuiGraphics graphics, int x, int y, float thirst) {
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // Reset color

        for (int i = 0; i < 10; i++) {
            int dropletX = x + i * 8; // Iterate right
            // Each of the 10 droplets covers 2 points: full at 2(i+1) or more, half if above 2i,
            // otherwise empty. Thirst 7 gives 3 full, 1 half, 6 empty.
            if (thirst >= (i + 1) * 2) {
                renderDroplet(graphics, dropletX, y, 1.0f); // Full
            } else if (thirst > i * 2) {
                renderDroplet(graphics, dropletX, y, 0.5f); // Half
            } else {
                renderDroplet(graphics, dropletX, y, 0.0f); // Empty
            }
        }
    }

    private static void renderDroplet(GuiGraphics graphics, int x, int y, float fill) {
        int color = 0xFF00AAFF;
        int emptyColor = 0x4400AAFF;

        // Drop shape, 6 wide and 8 tall
        // Top point is at y
        // Widest from y + 3 down

        if (fill >= 1.0f) {
            // Full Drop
            graphics.m_280509_(x + 3, y, x + 5, y + 1, color); // Tip
            graphics.m_280509_(x + 2, y + 1, x + 6, y + 3, color); // Upper Body (narrower)
            graphics.m_280509_(x + 1, y + 3, x + 7, y + 8, color); // Lower Body (widest)
        } else if (fill > 0.0f) {
            // Half Drop
            // Draw Filled Left
            graphics.m_280509_(x + 3, y, x + 4, y + 1, color);
            graphics.m_280509_(x + 2, y + 1, x + 4, y + 3, color);
            graphics.m_280509_(x + 1, y + 3, x + 4, y + 8, color);

            // Draw Empty Right
            graphics.m_280509_(x + 4, y, x + 5, y + 1, emptyColor);
            graphics.m_280509_(x + 4, y + 1, x + 6, y + 3, emptyColor);
            graphics.m_280509_(x + 4, y + 3, x + 7, y + 8, emptyColor);
        } else {
            // Empty Drop
            graphics.m_280509_(x + 3, y, x + 5, y + 1, emptyColor);
            graphics.m_280509_(x + 2, y + 1, x + 6, y + 3, emptyColor);
            graphics.m_280509_(x + 1, y + 3, x + 7, y + 8, emptyColor);
        }
    }
}
