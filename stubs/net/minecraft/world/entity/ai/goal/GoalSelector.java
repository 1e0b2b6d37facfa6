// Stand-in for Minecraft 1.20.1: a mob's goals; each tick starts, ticks or stops them.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/**
 * Ignores priority and flags, unlike Minecraft, where flag-sharing goals compete by priority.
 */
public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    /** addGoal. */
    public void m_25352_(int priority, Goal goal) { goals.add(goal); }

    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal) && !goal.m_8045_()) {
                goal.m_8041_();
                running.remove(goal);
            } else if (!running.contains(goal) && goal.m_8036_()) {
                goal.m_8056_();
                running.add(goal);
            }
            if (running.contains(goal)) goal.m_8037_();
        }
    }
}
