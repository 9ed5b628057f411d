// Stand-in for Minecraft 1.20.1's MapColor: only the colour this mod uses.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283889_ = new MapColor(0x7F3FB2); // COLOR_PURPLE
    public final int col;

    private MapColor(int col) {
        this.col = col;
    }
}
