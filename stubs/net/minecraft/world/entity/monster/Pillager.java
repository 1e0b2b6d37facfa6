// Stand-in for Minecraft 1.20.1: a pillager, which may lead a patrol.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's, adds no goals; patrol fields are only stored.
 */
public class Pillager extends PathfinderMob {
    public BlockPos patrolTarget;
    public boolean patrolLeader;

    public Pillager(EntityType<Pillager> type, Level level) { super(type, level); }

    /** setPatrolTarget. */
    public void m_33070_(BlockPos target) { patrolTarget = target; }

    /** setPatrolLeader. */
    public void m_33075_(boolean leader) { patrolLeader = leader; }
}
