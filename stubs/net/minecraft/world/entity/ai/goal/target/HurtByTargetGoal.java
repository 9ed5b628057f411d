// Stand-in for Minecraft 1.20.1's HurtByTargetGoal: targets the last attacker, and alerts its kind if asked.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;
    private boolean alertSameType;
    private int timestamp = -1;

    /**
     * toIgnoreDamage is ignored here; the game's goal doesn't react to attackers of those classes.
     */
    public HurtByTargetGoal(Mob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /**
     * The classes passed here are ignored; the game skips alerting mobs of those classes.
     */
    public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) { // setAlertOthers
        this.alertSameType = true;
        return this;
    }

    @Override
    public boolean m_8036_() { // canUse
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker.m_6084_() && mob.getLastHurtByMobTimestamp() != timestamp;
    }

    @Override
    public boolean m_8045_() { // canContinueToUse
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() { // start
        LivingEntity attacker = mob.getLastHurtByMob();
        timestamp = mob.getLastHurtByMobTimestamp();
        mob.m_6710_(attacker);
        if (alertSameType) {
            double range = mob.getAttributeValue(Attributes.f_22277_);
            mob.m_9236_().m_6443_(mob.getClass(), mob.m_20191_().m_82400_(range),
                    other -> other != mob && other.m_5448_() == null).forEach(other -> other.m_6710_(attacker));
        }
    }
}
