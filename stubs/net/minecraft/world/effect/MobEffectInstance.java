// Stand-in for Minecraft 1.20.1: an effect on an entity, with its ticks left and amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    public int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier);
    }

    /** getDuration. */
    public int m_19557_() { return duration; }

    /** getAmplifier. */
    public int m_19564_() { return amplifier; }
}
