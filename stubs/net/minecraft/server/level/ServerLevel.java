// Stand-in for Minecraft 1.20.1: the server's level, with its raids and the beds placed in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.raid.Raids;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<BlockPos> beds = new ArrayList<>();
    private final Raids raids = new Raids(this);

    /** getEntities: every entity that passes the predicate (a null type test filters nothing). */
    public List<Entity> m_143280_(Object typeTest, Predicate<? super Entity> predicate) {
        return entities.stream().filter(predicate).toList();
    }

    /** getRaids. */
    public Raids m_8905_() { return raids; }
}
