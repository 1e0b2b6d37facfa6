/*
 * Exercises the custom patrol spawner and FollowPatrolLeaderGoal on the flat stub level. PATROLS
 * sets up a certain patrol every 20 ticks of three pillagers plus a leader and two ravagers.
 * NO_COMPATIBILITY turns off the compatibility options; the invalid-id case shows hunters_return
 * adding hunters_return:hunter to the special mob pool. pillagers and place are helpers for
 * counting and for placing entities at surface height.
 */
package com.elleria.baseraid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.elleria.baseraid.patrols.FollowPatrolLeaderGoal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.level.Level;

class PatrolTest {
	/**
	 * An interval of 20 with chance 1.0 makes a patrol certain on tick 20, and min = max fixes the
	 * count at three.
	 */
	static final String PATROLS = "[\"pillager patrols\"]\npatrol_spawn_attempt = 20\npatrol_spawn_chance = 1.0\n"
			+ "min_pillagers = 3\nmax_pillagers = 3\npatrol_ravengers = 2\n";
	static final String NO_COMPATIBILITY = "[compatibility]\nhunters_return = false\nenchant_with_mob = false\n"
			+ "it_takes_a_pillage = false\nsavage_and_ravage = false\nillage_and_spillage_respillaged = false\ndifficult_raids = false\n";

	static List<Pillager> pillagers(Game game) {
		return game.server.level.entities.stream().filter(Pillager.class::isInstance).map(Pillager.class::cast).toList();
	}

	/**
	 * Creates the entity from its type, sets it at surface height and adds it to the level.
	 */
	static <T extends Entity> T place(ServerLevel level, EntityType<T> type, double x, double z) {
		T entity = type.m_20615_(level);
		entity.m_6034_(x, Level.SURFACE_Y, z);
		level.m_7967_(entity);
		return entity;
	}

	@Test
	void aPatrolWithALeaderAndRavagersSpawnsOnTheInterval() throws Exception {
		Game game = new Game(PATROLS + "[\"special patrols\"]\nadd_special_patrols = false\n");
		// 19 ticks stop just short of the first interval.
		game.tick(19);
		assertEquals(0, pillagers(game).size());
		String log = Game.output(() -> game.tick(1));
		assertTrue(log.contains("Custom patrol spawned near"));
		List<Pillager> pillagers = pillagers(game);
		// Three pillagers plus the leader.
		assertEquals(4, pillagers.size());
		assertEquals(1, pillagers.stream().filter(pillager -> pillager.patrolLeader).count());
		assertEquals(2, game.count(Ravager.class));
		for (Pillager pillager : pillagers) {
			assertTrue(pillager.persistenceRequired);
			assertSame(pillagers.get(0).patrolTarget, pillager.patrolTarget);
			// Spawn spots stay within 48.5 blocks of the origin on both x and z.
			assertTrue(Math.abs(pillager.x) <= 48.5 && Math.abs(pillager.z) <= 48.5);
		}
		// Tick 39: the next attempt falls on tick 40, so no second patrol has spawned.
		game.tick(19);
		assertEquals(4, pillagers(game).size());
	}

	@Test
	void noPatrolWhenCustomPatrolsAreOff() throws Exception {
		Game game = new Game(PATROLS + "enable_custom_patrols = false\n");
		game.tick(40);
		assertEquals(0, pillagers(game).size());
	}

	@Test
	void noPatrolOverFiftyPillagersAndRavagers() throws Exception {
		Game game = new Game(PATROLS);
		// 51 pillagers placed far off at x=200 exceed the limit of 50 pillagers and ravagers, so
		// the tick-20 attempt spawns nothing.
		for (int i = 0; i < 51; i++) place(game.server.level, EntityType.f_20513_, 200, i);
		game.tick(20);
		assertEquals(51, pillagers(game).size());
		// Removing one leaves 50, which still allows the tick-40 patrol: 50 + 4 = 54.
		game.server.level.entities.remove(pillagers(game).get(0));
		game.tick(20);
		assertEquals(54, pillagers(game).size());
	}

	@Test
	void specialMobsSpawnAndFollowTheLeader() throws Exception {
		// An interval of 200 gives exactly one patrol in 200 ticks, and it is always special,
		// adding three vindicators.
		Game game = new Game(PATROLS.replace("= 20\n", "= 200\n") + "[\"special patrols\"]\nspecial_patrol_chance = 1.0\n"
				+ "special_illager_amount = 3\nspecial_illagers = [\"minecraft:vindicator\"]\n" + NO_COMPATIBILITY);
		game.tick(200);
		Pillager leader = pillagers(game).stream().filter(pillager -> pillager.patrolLeader).findFirst().get();
		List<PathfinderMob> followers = game.server.level.entities.stream()
				.filter(entity -> entity instanceof Ravager || entity.getType().toString().equals("minecraft:vindicator"))
				.map(PathfinderMob.class::cast).toList();
		// Two ravagers plus three vindicators.
		assertEquals(5, followers.size());
		Map<PathfinderMob, Double> start = new HashMap<>();
		// Squared distances: 100 is 10 blocks and 25 is 5 blocks.
		followers.forEach(follower -> start.put(follower, follower.m_20280_(leader)));
		game.tick(150);
		for (PathfinderMob follower : followers) {
			// A follower that started within 10 blocks may stay where it is; one that started
			// farther away must end within 5 blocks.
			assertTrue(start.get(follower) <= 100 || follower.m_20280_(leader) <= 25, follower.getType() + " far from the leader");
		}
	}

	@Test
	void invalidSpecialMobIdsAreSkippedAndLogged() throws Exception {
		// Both the configured id and hunters_return's id fail the lookup, so no special mob
		// spawns.
		Game game = new Game(PATROLS + "[\"special patrols\"]\nspecial_patrol_chance = 1.0\nspecial_illager_amount = 40\n"
				+ "special_illagers = [\"minecraft:nope\"]\n" + NO_COMPATIBILITY.replace("hunters_return = false", "hunters_return = true"));
		String log = Game.output(() -> game.tick(20));
		assertTrue(log.contains("Invalid special mob ID: minecraft:nope"));
		assertTrue(log.contains("Invalid special mob ID: hunters_return:hunter"));
		// The +1 is the player.
		assertEquals(game.count(Pillager.class) + game.count(Ravager.class) + 1, game.server.level.entities.size());
	}

	@Test
	void followGoalStartsBeyondTenBlocksStopsWithinFiveAndNeverForADeadLeader() throws Exception {
		Game game = new Game(null);
		ServerLevel level = game.server.level;
		// near starts 8 blocks from the leader and far 30 blocks; orphan's leader has 0 health.
		Pillager leader = place(level, EntityType.f_20513_, 0, 0);
		Ravager near = place(level, EntityType.f_20518_, 8, 0);
		Ravager far = place(level, EntityType.f_20518_, 0, 30);
		Pillager deadLeader = place(level, EntityType.f_20513_, 100, 0);
		deadLeader.health = 0;
		Ravager orphan = place(level, EntityType.f_20518_, 130, 0);
		for (Ravager ravager : List.of(near, far)) ravager.f_21345_.m_25352_(3, new FollowPatrolLeaderGoal(ravager, leader));
		orphan.f_21345_.m_25352_(3, new FollowPatrolLeaderGoal(orphan, deadLeader));
		game.tick(40);
		// 8 blocks is below the 10-block start distance, so near never moved.
		assertEquals(8, near.x);
		// far closed in until it was within 5 blocks, where the goal stops.
		assertTrue(far.m_20280_(leader) <= 25);
		// orphan stayed put because its leader is dead.
		assertEquals(130, orphan.x);
		// The leader ends up 7 blocks from far; 7 is under 10, so the goal does not restart.
		leader.m_6034_(far.x, Level.SURFACE_Y, far.z + 7);
		game.tick(30);
		// 7 squared is 49, unchanged after 30 ticks.
		assertEquals(49, far.m_20280_(leader), 0.01);
	}
}
