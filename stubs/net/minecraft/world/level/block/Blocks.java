// Stand-in for Minecraft 1.20.1's Blocks: the blocks this mod uses, and stone, water and lava.
package net.minecraft.world.level.block;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().air()); // AIR
    public static final Block f_50080_ = new Block(Properties.m_284310_()); // OBSIDIAN
    public static final Block f_50126_ = new Block(Properties.m_284310_()); // ICE
    public static final Block f_50354_ = new Block(Properties.m_284310_()); // PACKED_ICE
    public static final Block f_50568_ = new Block(Properties.m_284310_()); // BLUE_ICE
    public static final Block f_50752_ = new Block(Properties.m_284310_()); // BEDROCK
    public static final Block STONE = new Block(Properties.m_284310_());
    public static final Block WATER = new Block(Properties.m_284310_().liquid(FluidTags.f_13131_));
    public static final Block LAVA = new Block(Properties.m_284310_().liquid(FluidTags.f_13132_));
}
