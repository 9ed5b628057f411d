// Stand-in for Mojang's Blaze3D RenderSystem: keeps the shader colour, draws nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final float[] shaderColor = { 1, 1, 1, 1 };

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
}
