// Stand-in for Minecraft 1.20.1's BlockPos: only the members this mod uses.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { // offset
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_7494_() { // above
        return m_7918_(0, 1, 0);
    }

    public BlockPos m_7495_() { // below
        return m_7918_(0, -1, 0);
    }

    public BlockPos m_122013_(int distance) { // north
        return m_7918_(0, 0, -distance);
    }

    public BlockPos immutable() {
        return this;
    }

    /**
     * Each position is a new object, unlike Minecraft, whose iterable reuses one mutable position
     * that callers must copy with immutable() before keeping it.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos first, BlockPos second) { // betweenClosed
        List<BlockPos> positions = new ArrayList<>();
        for (int x = Math.min(first.m_123341_(), second.m_123341_()); x <= Math.max(first.m_123341_(), second.m_123341_()); x++)
            for (int y = Math.min(first.m_123342_(), second.m_123342_()); y <= Math.max(first.m_123342_(), second.m_123342_()); y++)
                for (int z = Math.min(first.m_123343_(), second.m_123343_()); z <= Math.max(first.m_123343_(), second.m_123343_()); z++)
                    positions.add(new BlockPos(x, y, z));
        return positions;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) { // set
            set(x, y, z);
            return this;
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(m_123341_(), m_123342_(), m_123343_());
        }
    }
}
