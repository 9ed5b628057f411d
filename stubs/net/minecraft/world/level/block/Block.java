// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    private final String name;

    public Block(BlockBehaviour.Properties properties) {
        this(properties, null);
    }

    Block(BlockBehaviour.Properties properties, String name) {
        super(properties);
        this.name = name;
    }

    public BlockState m_49966_() { // defaultBlockState
        return defaultState;
    }

    @Override
    public String toString() {
        return name != null ? name : getClass().getSimpleName();
    }
}
