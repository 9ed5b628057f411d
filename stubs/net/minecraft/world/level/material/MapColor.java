// Stand-in for Minecraft 1.20.1's MapColor: only the colour this mod uses.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283889_ = new MapColor(); // COLOR_PURPLE
}
