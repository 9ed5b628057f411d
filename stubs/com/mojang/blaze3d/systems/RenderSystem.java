// Stand-in for Mojang's Blaze3D RenderSystem: takes the shader colour, draws nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Ignored here; the game tints later draws with this colour.
     */
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
