// Stand-in for Minecraft 1.20.1's FloatGoal: swims up in water and lava.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() { // canUse
        return mob.m_20069_() || mob.m_20077_();
    }

    @Override
    public void m_8037_() { // tick
        mob.m_5997_(0, 0.04, 0);
    }
}
