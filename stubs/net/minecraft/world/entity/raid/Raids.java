// Stand-in for Minecraft 1.20.1: the raids of a level.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;

public class Raids {
    private static final double RANGE = 64;
    private final ServerLevel level;
    public final List<Raid> raids = new ArrayList<>();

    public Raids(ServerLevel level) { this.level = level; }

    /** createOrExtendRaid: a raid at the player when a living villager and a bed are within 64 blocks, else null. */
    public Raid m_37963_(ServerPlayer player) {
        boolean villager = level.entities.stream().anyMatch(e -> e instanceof Villager v && !v.m_21224_()
                && v.m_20280_(player) <= RANGE * RANGE);
        boolean bed = level.beds.stream().anyMatch(b -> distanceSqr(b, player.m_20183_()) <= RANGE * RANGE);
        if (!villager || !bed) return null;
        Raid raid = new Raid(player.m_20183_());
        raids.add(raid);
        return raid;
    }

    private static double distanceSqr(BlockPos a, BlockPos b) {
        double dx = a.m_123341_() - b.m_123341_(), dy = a.m_123342_() - b.m_123342_(), dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }
}
