// Stand-in for Minecraft 1.20.1: an entity type that creates its entities.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

/**
 * Only three types are declared here; Minecraft's EntityType declares every vanilla type.
 */
public class EntityType<T extends Entity> {
    /** PILLAGER. */
    public static final EntityType<Pillager> f_20513_ = new EntityType<>("minecraft:pillager", Pillager::new);
    /** RAVAGER. */
    public static final EntityType<Ravager> f_20518_ = new EntityType<>("minecraft:ravager", Ravager::new);
    /** VILLAGER. */
    public static final EntityType<Villager> f_20492_ = new EntityType<>("minecraft:villager", Villager::new);

    private final String id;
    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(String id, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** create. */
    public T m_20615_(Level level) { return factory.apply(this, level); }

    @Override public String toString() { return id; }
}
