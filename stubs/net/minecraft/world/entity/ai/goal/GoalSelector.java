// Stand-in for Minecraft 1.20.1's GoalSelector: runs goals by priority; goals sharing a flag exclude each other.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean conflicts(WrappedGoal other) {
            return other != this && other.running && !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { // addGoal
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
    }

    public void tick() {
        for (WrappedGoal wrapped : goals)
            if (wrapped.running && !wrapped.goal.m_8045_())
                wrapped.stop();
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running || !goals.stream().filter(wrapped::conflicts)
                    .allMatch(other -> wrapped.priority < other.priority && other.goal.isInterruptable()))
                continue;
            if (wrapped.goal.m_8036_()) {
                goals.stream().filter(wrapped::conflicts).forEach(WrappedGoal::stop);
                wrapped.running = true;
                wrapped.goal.m_8056_();
            }
        }
        // Every running goal ticks on each call, and m_183429_ is never read; in the game, goals
        // that don't ask for every-tick updates tick only every other tick.
        for (WrappedGoal wrapped : goals)
            if (wrapped.running)
                wrapped.goal.m_8037_();
    }
}
