// Stand-in for Minecraft 1.20.1's FluidState: the fluid a block holds, if any.
package net.minecraft.world.level.material;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final TagKey<Fluid> fluid;

    public FluidState(@Nullable TagKey<Fluid> fluid) {
        this.fluid = fluid;
    }

    /**
     * Matches only the exact tag the block was given, not tag membership as in Minecraft.
     */
    public boolean m_205070_(TagKey<Fluid> tag) { // is
        return tag.equals(fluid);
    }

    public boolean isEmpty() {
        return fluid == null;
    }
}
