// Stand-in for Minecraft 1.20.1's RandomLookAroundGoal: now and then looks in a random direction.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { // canUse
        return mob.f_19796_.m_188501_() < 0.02F;
    }

    @Override
    public boolean m_8045_() { // canContinueToUse
        return lookTime >= 0;
    }

    @Override
    public void m_8056_() { // start
        double angle = Math.PI * 2 * mob.f_19796_.m_188500_();
        lookTime = 20 + mob.f_19796_.m_188503_(20);
        mob.m_21563_().m_24950_(mob.m_20185_() + Math.cos(angle), mob.m_146892_().f_82480_, mob.m_20189_() + Math.sin(angle), 10.0F, 10.0F);
    }

    @Override
    public void m_8037_() { // tick
        lookTime--;
    }
}
