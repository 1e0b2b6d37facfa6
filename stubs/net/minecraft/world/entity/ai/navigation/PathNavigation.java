// Stand-in for Minecraft 1.20.1: walks a mob straight toward an entity until within a step of it.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /** moveTo: walk toward the entity, speed blocks a tick. */
    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void tick() {
        if (target == null) return;
        double distance = Math.sqrt(mob.m_20280_(target));
        if (distance <= speed) {
            target = null;
            return;
        }
        double step = speed / distance;
        mob.m_6034_(mob.x + (target.x - mob.x) * step, mob.y + (target.y - mob.y) * step, mob.z + (target.z - mob.z) * step);
    }
}
