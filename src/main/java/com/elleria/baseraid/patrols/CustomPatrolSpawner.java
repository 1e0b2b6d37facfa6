/*
 * Spawns groups of pillagers, an optional leader, ravagers and configurable extra mobs around a
 * player, gated by config switches, a tick interval, a random chance and a level-wide count of
 * pillagers and ravagers. trySpawnPatrol drives everything. Every spawn point comes from
 * findValidSpawnPos. Pillagers are built by spawnPillager and all share one patrol target. When a
 * leader is spawned, it is handed to FollowPatrolLeaderGoal on ravagers and special mobs. The
 * class keeps no mutable state, so one instance can serve every caller.
 */
package com.elleria.baseraid.patrols;

import com.elleria.baseraid.BaseRaidConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;

public class CustomPatrolSpawner {

    /**
     * Multiplied by ten in the cap check, so spawning stops only once more than 50 pillagers and
     * ravagers exist in the level.
     */
    private static final int MAX_ACTIVE_PATROLS = 5;

    /**
     * Called once per player per tick by the event handler; every gate below returns early without
     * spawning anything.
     */
    public void trySpawnPatrol(ServerLevel world, ServerPlayer player) {
        if (!BaseRaidConfig.COMMON.enableCustomPatrols.get()) return;

        long gameTime = world.m_46467_();
        int intervalTicks = BaseRaidConfig.COMMON.patrolSpawnInterval.get();

        // Only ticks that are a whole multiple of the interval proceed, e.g. an interval of 6000
        // passes at 0, 6000 and 12000; the interval must be positive because it is a divisor. With
        // several players online, each one gets its own attempt on the same tick.
        if (gameTime % intervalTicks != 0) return;

        double spawnChance = BaseRaidConfig.COMMON.patrolSpawnChance.get();
        // Skips when the random draw exceeds the configured chance, so a higher chance lets more
        // draws through.
        if (world.f_46441_.m_188500_() > spawnChance) return;

        // Counts every pillager and ravager in the whole level, not only those spawned here and
        // not only those near this player.
        long patrolCount = world.m_143280_(EntityTypeTest.m_156916_(Entity.class),
                entity -> entity instanceof Pillager || entity instanceof Ravager).size();

        if (patrolCount > (MAX_ACTIVE_PATROLS * 10)) {
            System.out.println("[BaseRaid] Too many patrols active, skipping spawn.");
            return;
        }

        int min = BaseRaidConfig.COMMON.minPillagers.get();
        int max = BaseRaidConfig.COMMON.maxPillagers.get();
        // The bound is max - min + 1 so both ends are included: min 2 and max 5 give bound 4,
        // draws 0 to 3, and a count of 2 to 5; max must not be below min.
        int count = min + world.f_46441_.m_188503_(max - min + 1);

        BlockPos basePos = player.m_20183_();
        // One surface position, picked the same way as the spawn points, becomes the shared
        // destination for every pillager, including the leader.
        BlockPos patrolTarget = findValidSpawnPos(world, basePos, new Random());

        for (int i = 0; i < count; i++) {
            // Each member searches separately with a fresh Random, so the group is scattered over
            // the area around the player rather than stacked on one block.
            BlockPos spawnPos = findValidSpawnPos(world, basePos, new Random());
            spawnPillager(world, spawnPos, patrolTarget, false);
        }

        // Leader spawn (optional)
        Pillager leader = null;
        // The leader is spawned after the ordinary pillagers and is the only spawned mob kept in a
        // variable; if creation returns null, no follow goals are added below.
        if (BaseRaidConfig.COMMON.patrolLeaderSpawn.get()) {
            BlockPos spawnPos = findValidSpawnPos(world, basePos, new Random());
            leader = spawnPillager(world, spawnPos, patrolTarget, true);
        }

        // Ravager spawn
        int ravagerCount = BaseRaidConfig.COMMON.patrolRavengers.get();
        for (int i = 0; i < ravagerCount; i++) {
            BlockPos spawnPos = findValidSpawnPos(world, basePos, new Random());

            // Ravagers get no patrol target; their only link to the group is the follow goal,
            // which is added only when a leader exists.
            Ravager ravager = EntityType.f_20518_.m_20615_(world);
            if (ravager != null) {
                ravager.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                ravager.m_21530_();

                if (leader != null) {
                    ravager.f_21345_.m_25352_(3, new FollowPatrolLeaderGoal(ravager, leader));
                }

                world.m_7967_(ravager);
                System.out.println("[BaseRaid] Ravager spawned at: " + spawnPos);
            }
        }

        // === Special Patrol Mobs ===
        if (BaseRaidConfig.COMMON.addSpecialPatrols.get()) {
            double specialChance = BaseRaidConfig.COMMON.specialPatrolChance.get();
            if (world.f_46441_.m_188500_() <= specialChance) {
                // Copied so that the ids added below do not change the configured list.
                List<String> specialList = new ArrayList<>(BaseRaidConfig.COMMON.specialIllagers.get());
                if (BaseRaidConfig.COMMON.difficultRaids.get()) {
                    specialList.add("difficultraids:ashenmancer_illager");
                    specialList.add("difficultraids:assassin_illager");
                    specialList.add("difficultraids:dart_illager");
                    specialList.add("difficultraids:electro_illager");
                    specialList.add("difficultraids:frost_illager");
                    specialList.add("difficultraids:necromancer_illager");
                    specialList.add("difficultraids:shaman_illager");
                    specialList.add("difficultraids:tank_illager");
                    specialList.add("difficultraids:warrior_illager");
                }
                if (BaseRaidConfig.COMMON.difficultRaidsBosses.get()) {
                    specialList.add("difficultraids:xydrax_elite");
                    specialList.add("difficultraids:voldon_elite");
                    specialList.add("difficultraids:nuaos_elite");
                    specialList.add("difficultraids:modur_elite");
                }
                if (BaseRaidConfig.COMMON.enchantWithMob.get()) {
                    specialList.add("enchantwithmob:enchanter");
                }
                if (BaseRaidConfig.COMMON.huntersReturn.get()) {
                    specialList.add("hunters_return:hunter");
                }
                if (BaseRaidConfig.COMMON.illageAndSpillageRespillaged.get()) {
                    specialList.add("illageandspillage:absorber");
                    specialList.add("illageandspillage:crocofang");
                    specialList.add("illageandspillage:engineer");
                    specialList.add("illageandspillage:igniter");
                    specialList.add("illageandspillage:preserver");
                    specialList.add("illageandspillage:twittollager");
                }
                if (BaseRaidConfig.COMMON.illageAndSpillageBosses.get()) {
                    specialList.add("illageandspillage:spiritcaller");
                    specialList.add("illageandspillage:magispeller");
                    specialList.add("illageandspillage:freakager");
                }
                if (BaseRaidConfig.COMMON.savageAndRavage.get()) {
                    specialList.add("savage_and_ravage:executioner");
                    specialList.add("savage_and_ravage:griefer");
                    specialList.add("savage_and_ravage:trickster");
                    specialList.add("savage_and_ravage:iceologer");
                }
                if (BaseRaidConfig.COMMON.itTakesAPillage.get()) {
                    specialList.add("takesapillage:archer");
                    specialList.add("takesapillage:skirmisher");
                    specialList.add("takesapillage:legioner");
                }

                int amount = BaseRaidConfig.COMMON.specialIllagerAmount.get();
                Random rand = new Random();
                // Picks with replacement, so the same id can be spawned more than once, and an id
                // listed twice is twice as likely to be picked; an empty list skips the loop
                // entirely.
                for (int i = 0; i < amount && !specialList.isEmpty(); i++) {
                    String id = specialList.get(rand.nextInt(specialList.size()));
                    EntityType<?> type = BuiltInRegistries.f_256780_.m_6612_(ResourceLocation.m_135820_(id)).orElse(null);
                    // An unknown id is logged and still uses up one of the amount slots.
                    if (type != null) {
                        BlockPos spawnPos = findValidSpawnPos(world, basePos, new Random());
                        Entity entity = type.m_20615_(world);
                        if (entity != null) {
                            entity.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                            // Only Mob types get m_21530_, and only PathfinderMob types can follow
                            // the leader, because the goal's constructor requires one.
                            if (entity instanceof Mob mob) {
                                mob.m_21530_();
                            }
                            if (leader != null && entity instanceof PathfinderMob pathfinderMob) {
                                pathfinderMob.f_21345_.m_25352_(3, new FollowPatrolLeaderGoal(pathfinderMob, leader));
                            }
                            world.m_7967_(entity);
                            System.out.println("[BaseRaid] Special patrol mob spawned: " + id + " at " + spawnPos);
                        }
                    } else {
                        System.out.println("[BaseRaid] Invalid special mob ID: " + id);
                    }
                }
            }
        }

        // Printed whenever the gates above pass, even if no entity was actually created.
        System.out.println("[BaseRaid] Custom patrol spawned near: " + basePos);
    }

    /**
     * Returns null when the type yields no entity; the caller only keeps the result for the
     * leader.
     */
    private Pillager spawnPillager(ServerLevel world, BlockPos pos, BlockPos patrolTarget, boolean isLeader) {
        Pillager pillager = EntityType.f_20513_.m_20615_(world);
        if (pillager != null) {
            // Adding 0.5 centres the mob on the block instead of placing it on the block's corner.
            pillager.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            pillager.m_21530_();
            pillager.m_33070_(patrolTarget);
            if (isLeader) {
                pillager.m_33075_(true);
                System.out.println("[BaseRaid] Patrol Leader spawned at: " + pos);
            }
            world.m_7967_(pillager);
        }
        return pillager;
    }

    /**
     * Falls back to the origin itself, the player's own block, when none of the ten tries passes.
     */
    private BlockPos findValidSpawnPos(ServerLevel world, BlockPos origin, Random random) {
        int radius = 48;
        for (int i = 0; i < 10; i++) {
            // nextInt(96) minus 48 gives offsets from -48 to 47: a draw of 0 yields -48 and a draw
            // of 95 yields +47.
            int x = origin.m_123341_() + random.nextInt(radius * 2) - radius;
            int z = origin.m_123343_() + random.nextInt(radius * 2) - radius;
            // The Y of 0 is discarded; the heightmap lookup below replaces it with the surface
            // height of that column.
            BlockPos tryPos = new BlockPos(x, 0, z);
            // MOTION_BLOCKING_NO_LEAVES ignores leaves, so a column under a tree canopy resolves
            // to the ground rather than to the top of the leaves.
            BlockPos surface = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, tryPos);
            // Only a surface position that passes this check is returned; otherwise another random
            // column is tried.
            if (world.m_46859_(surface)) return surface;
        }
        return origin;
    }
}
