// Stand-in for Minecraft 1.20.1: the server's level, with its raids and the beds placed in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.raid.Raids;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;

public class ServerLevel extends Level {
    public final List<BlockPos> beds = new ArrayList<>();
    private final Raids raids = new Raids(this);

    /** getEntities: every entity that the type test casts and that passes the predicate. */
    public <T extends Entity> List<T> m_143280_(EntityTypeTest<Entity, T> typeTest, Predicate<? super T> predicate) {
        return entities.stream().<T>map(typeTest::tryCast).filter(e -> e != null && predicate.test(e)).toList();
    }

    /** getRaids. */
    public Raids m_8905_() { return raids; }
}
