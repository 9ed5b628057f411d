// Stand-in for Minecraft 1.20.1's NearestAttackableTargetGoal: targets the nearest entity of a type within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private T target;

    /**
     * mustSee is ignored; Minecraft's then requires sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private boolean canTarget(LivingEntity entity) {
        return entity != mob && entity.m_6084_() && !(entity instanceof Player player && (player.m_7500_() || player.m_5833_()))
                && mob.m_20280_(entity) <= Math.pow(mob.getAttributeValue(Attributes.f_22277_), 2);
    }

    @Override
    public boolean m_8036_() { // canUse
        double range = mob.getAttributeValue(Attributes.f_22277_);
        // Minecraft's tries only about one call in ten by default and grows the box just 4 blocks
        // vertically.
        target = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range), this::canTarget).stream()
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    @Override
    public boolean m_8045_() { // canContinueToUse
        return mob.m_5448_() == target && canTarget(target);
    }

    @Override
    public void m_8056_() { // start
        mob.m_6710_(target);
    }

    @Override
    public void m_8041_() { // stop
        if (mob.m_5448_() == target)
            mob.m_6710_(null);
    }
}
