// Stand-in for Minecraft 1.20.1: a test that casts an entity to a type, or gives null.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    T tryCast(B entity);

    /** forClass: every instance of that class. */
    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> type) {
        return entity -> type.isInstance(entity) ? type.cast(entity) : null;
    }
}
