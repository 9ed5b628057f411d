// Stand-in for Minecraft 1.20.1's MeleeAttackGoal: walks to the target and hits it in reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    protected final Mob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * followingTargetEvenIfNotSeen is ignored here, while the game reads it in canContinueToUse.
     */
    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { // canUse
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8041_() { // stop
        mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() { // requiresUpdateEveryTick
        return true;
    }

    @Override
    public void m_8037_() { // tick
        LivingEntity target = mob.m_5448_();
        if (target == null)
            return;
        mob.m_21563_().m_24950_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 30.0F, 30.0F);
        mob.m_21573_().moveTo(target, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack <= 0 && mob.m_20280_(target) <= m_6639_(target)) {
            ticksUntilNextAttack = 20;
            mob.f_20911_ = true;
            mob.m_7327_(target);
        }
    }

    protected double m_6639_(LivingEntity target) { // getAttackReachSqr
        return mob.getBbWidth() * 2.0F * mob.getBbWidth() * 2.0F + target.getBbWidth();
    }
}
