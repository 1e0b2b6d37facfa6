// Stand-in for Minecraft 1.20.1: a level's random source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    /** nextDouble. */
    public double m_188500_() { return random.nextDouble(); }

    /** nextInt(bound). */
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
