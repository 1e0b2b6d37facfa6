// Stand-in for Minecraft 1.20.1: a flat level whose ground's top block is at y = -61.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public static final int SURFACE_Y = -60;

    /** isClientSide. */
    public final boolean f_46443_ = false;
    /** random. */
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;

    /** getGameTime. */
    public long m_46467_() { return gameTime; }

    /** addFreshEntity. */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /** getHeightmapPos: the first air block above the ground. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), SURFACE_Y, pos.m_123343_());
    }

    /** isEmptyBlock. */
    public boolean m_46859_(BlockPos pos) { return pos.m_123342_() >= SURFACE_Y; }
}
