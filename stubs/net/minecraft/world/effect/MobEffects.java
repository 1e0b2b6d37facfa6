// Stand-in for Minecraft 1.20.1: the effects the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    /** BAD_OMEN. */
    public static final MobEffect f_19594_ = new MobEffect("bad_omen");
    /** INVISIBILITY. */
    public static final MobEffect f_19609_ = new MobEffect("invisibility");
}
