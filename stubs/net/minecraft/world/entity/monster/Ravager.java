// Stand-in for Minecraft 1.20.1: a ravager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's, adds no goals.
 */
public class Ravager extends PathfinderMob {
    public Ravager(EntityType<Ravager> type, Level level) { super(type, level); }
}
