// Stand-in for Minecraft 1.20.1's WorldGenLevel: only the members this mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldGenLevel extends ServerLevelAccessor {
    boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock

    boolean m_46859_(BlockPos pos); // isEmptyBlock

    boolean m_7967_(Entity entity); // addFreshEntity
}
