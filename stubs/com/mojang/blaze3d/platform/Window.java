// Stand-in for Mojang's Blaze3D Window: only its scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed at construction here; the game's size follows resizes and GUI scale.
     */
    private final int width;
    private final int height;

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.width = guiScaledWidth;
        this.height = guiScaledHeight;
    }

    public int m_85445_() { // getGuiScaledWidth
        return width;
    }

    public int m_85446_() { // getGuiScaledHeight
        return height;
    }
}
