// Stand-in for Minecraft 1.20.1: the entity type registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;

public class BuiltInRegistries {
    /** ENTITY_TYPE. */
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>();

    static {
        // Holds only these six types, unlike Minecraft's registry of every vanilla entity type.
        for (EntityType<?> type : new EntityType<?>[] {EntityType.f_20513_, EntityType.f_20518_, EntityType.f_20492_,
                new EntityType<>("minecraft:vindicator", PathfinderMob::new),
                new EntityType<>("minecraft:evoker", PathfinderMob::new),
                new EntityType<>("minecraft:witch", PathfinderMob::new)}) {
            f_256780_.register(ResourceLocation.m_135820_(type.toString()), type);
        }
    }
}
