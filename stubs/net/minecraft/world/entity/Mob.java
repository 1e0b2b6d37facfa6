// Stand-in for Minecraft 1.20.1: a mob with goals and navigation.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

/**
 * Ticks goals and navigation only; Minecraft's Mob also ticks sensing, targeting and controls.
 */
public class Mob extends LivingEntity {
    /** goalSelector. */
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    public boolean persistenceRequired;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /** setPersistenceRequired. */
    public void m_21530_() { persistenceRequired = true; }

    /** getNavigation. */
    public PathNavigation m_21573_() { return navigation; }

    @Override
    public void tick() {
        super.tick();
        f_21345_.tick();
        navigation.tick();
    }
}
