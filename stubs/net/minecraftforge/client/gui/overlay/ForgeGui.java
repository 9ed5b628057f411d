// Stand-in for Forge 47's ForgeGui: draws the HUD overlays as Forge does, with nothing of its own.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui extends Gui {
    private final Minecraft minecraft;
    /** How far up from the bottom the next left-hand bar goes; each drawn vanilla health bar raises it. */
    public int leftHeight;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Each overlay: Pre, and only when it is not cancelled, the overlay and its Post. */
    public void render(GuiGraphics graphics) {
        leftHeight = 39;
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (!MinecraftForge.EVENT_BUS.post(
                    new RenderGuiOverlayEvent.Pre(minecraft.getWindow(), graphics, overlay.type()))) {
                // Always adds 10 here; Forge raises it by the height of the health rows drawn,
                // which can be more.
                if (overlay == VanillaGuiOverlay.PLAYER_HEALTH)
                    leftHeight += 10;
                MinecraftForge.EVENT_BUS.post(
                        new RenderGuiOverlayEvent.Post(minecraft.getWindow(), graphics, overlay.type()));
            }
        }
    }
}
