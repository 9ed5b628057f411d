// Stand-in for Forge 47's ForgeGui: draws the HUD overlays as Forge does, with nothing of its own.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    private final Minecraft minecraft;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Each overlay: Pre, and only when it is not cancelled, the overlay and its Post. */
    public void render(GuiGraphics graphics) {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (!MinecraftForge.EVENT_BUS.post(
                    new RenderGuiOverlayEvent.Pre(minecraft.getWindow(), graphics, overlay.type())))
                MinecraftForge.EVENT_BUS.post(
                        new RenderGuiOverlayEvent.Post(minecraft.getWindow(), graphics, overlay.type()));
        }
    }
}
