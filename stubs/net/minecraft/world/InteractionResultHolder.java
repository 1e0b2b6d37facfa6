// Stand-in for Minecraft 1.20.1: the result of using an item.
package net.minecraft.world;

public record InteractionResultHolder<T>(T object) {
    /** consume. */
    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(object); }
}
