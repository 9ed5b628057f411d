// Stand-in for Minecraft 1.20.1's Mth: only the members this mod uses.
package net.minecraft.util;

public class Mth {
    public static float m_14179_(float delta, float start, float end) { // lerp
        return start + delta * (end - start);
    }
}
