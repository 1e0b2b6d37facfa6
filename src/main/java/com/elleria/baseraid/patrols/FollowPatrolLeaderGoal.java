/*
 * Makes a mob walk toward a given leader once it drifts too far away; the patrol spawner uses it
 * to keep ravagers and special mobs with the patrol leader. The start and continue checks form a
 * band: the goal starts beyond 10 blocks and keeps running until the mob is within 5, so a mob
 * between the two distances neither starts nor stops. Both checks give up on a null leader or when
 * m_21224_ reports true.
 */
package com.elleria.baseraid.patrols;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class FollowPatrolLeaderGoal extends Goal {

    private final PathfinderMob follower;
    private final LivingEntity leader;
    private int delayCounter;

    public FollowPatrolLeaderGoal(PathfinderMob follower, LivingEntity leader) {
        this.follower = follower;
        this.leader = leader;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.leader == null || this.leader.m_21224_()) return false;
        // Distances are compared squared, which avoids a square root.
        return this.follower.m_20280_(this.leader) > 100.0D; // 10 blocks
    }

    @Override
    public boolean m_8045_() {
        return this.leader != null && !this.leader.m_21224_()
                && this.follower.m_20280_(this.leader) > 25.0D; // Stop if 5 blocks or closer
    }

    @Override
    public void m_8037_() {
        if (--this.delayCounter <= 0) {
            this.delayCounter = 10; // Reduce the update frequency (every 10 ticks)
            this.follower.m_21573_().m_5624_(this.leader, 1.0D);
        }
    }

    @Override
    public void m_8056_() {
        // Resetting to zero makes the first tick request a path at once, since the pre-decrement
        // yields -1.
        this.delayCounter = 0;
    }

    @Override
    public void m_8041_() {
    }
}
