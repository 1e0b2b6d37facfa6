// Stand-in for Minecraft 1.20.1: a goal a mob may pursue.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** setFlags. */
    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }

    /** canUse. */
    public abstract boolean m_8036_();

    /** canContinueToUse. */
    public boolean m_8045_() { return m_8036_(); }

    /** start. */
    public void m_8056_() {
    }

    /** stop. */
    public void m_8041_() {
    }

    /** tick. */
    public void m_8037_() {
    }

    public enum Flag { MOVE }
}
