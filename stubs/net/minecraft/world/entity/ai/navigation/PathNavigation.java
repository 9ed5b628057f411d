// Stand-in for Minecraft 1.20.1's PathNavigation: a straight line to the target, no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        // Always true, while Minecraft's returns false when it finds no path.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26571_() { // isDone
        return target == null;
    }

    public void m_26573_() { // stop
        target = null;
    }

    public void tick() {
        if (target == null)
            return;
        if (mob.m_20182_().m_82546_(target).m_165925_() < 1.0)
            target = null;
        else
            mob.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
    }
}
