// Stand-in for Minecraft 1.20.1's WaterAvoidingRandomStrollGoal: now and then walks to a random dry spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;

    public WaterAvoidingRandomStrollGoal(Mob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { // canUse
        return mob.f_19796_.m_188503_(120) == 0;
    }

    @Override
    public boolean m_8045_() { // canContinueToUse
        return !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() { // start
        BlockPos pos = mob.m_20183_().m_7918_(mob.f_19796_.m_188503_(21) - 10, 0, mob.f_19796_.m_188503_(21) - 10);
        // A wet pick leaves the started goal without a move; the game picks the spot in canUse and
        // fails without one.
        if (!mob.m_9236_().m_6425_(pos).isEmpty())
            return;
        mob.m_21573_().moveTo(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, speedModifier);
    }
}
