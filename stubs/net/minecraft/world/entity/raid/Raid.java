// Stand-in for Minecraft 1.20.1: a raid started at a position.
package net.minecraft.world.entity.raid;

import net.minecraft.core.BlockPos;

public record Raid(BlockPos center) {
}
