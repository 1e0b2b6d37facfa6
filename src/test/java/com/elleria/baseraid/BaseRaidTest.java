/*
 * Tests the base-raid flow that Bad Omen drives. Each case builds a Game from a config text, gives
 * the player Bad Omen for a set number of ticks through withBadOmen, and then ticks the server. It
 * then checks the hidden villager, the level's raid list and the printed log.
 */
package com.elleria.baseraid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

class BaseRaidTest {
	/**
	 * Amplifier 0 is Bad Omen level I; a null toml means no config file is written, so the
	 * defaults apply.
	 */
	static Game withBadOmen(String toml, int ticks) throws Exception {
		Game game = new Game(toml);
		game.player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, ticks, 0));
		return game;
	}

	@Test
	void aHiddenVillagerAppearsOnceAndARaidStartsAtTheBedWhenBadOmenEnds() throws Exception {
		// The effect lasts 110 ticks, so it runs out on the 110th tick, the step at which the raid
		// is expected.
		Game game = withBadOmen(null, 110);
		// The bed is 4 blocks from the player's spawn at (0.5, 0.5), so a bed exists near the
		// player.
		game.server.level.beds.add(new BlockPos(4, Level.SURFACE_Y, 0));
		game.tick(9);
		assertEquals(0, game.count(Villager.class));
		game.tick(1);
		assertEquals(1, game.count(Villager.class));
		Villager villager = (Villager) game.server.level.entities.stream().filter(Villager.class::isInstance).findFirst().get();
		assertTrue(villager.silent && villager.invulnerable && villager.invisible);
		game.tick(99);
		assertEquals(1, game.count(Villager.class));
		assertTrue(game.server.level.m_8905_().raids.isEmpty());
		String log = Game.output(() -> game.tick(1));
		assertEquals(0, game.count(Villager.class));
		assertEquals(1, game.server.level.m_8905_().raids.size());
		// The raid is centred on the player's block, not on the bed.
		assertEquals(game.player.m_20183_(), game.server.level.m_8905_().raids.get(0).center());
		assertTrue(log.contains("Raid successfully triggered"));
	}

	@Test
	void withoutABedNoRaidStartsButTheVillagerIsRemoved() throws Exception {
		// The effect ends on the last of the 50 captured ticks, so both the spawn and the failure
		// messages fall inside the log.
		Game game = withBadOmen(null, 50);
		String log = Game.output(() -> game.tick(50));
		assertTrue(log.contains("Spawned fake villager"));
		assertTrue(log.contains("Raid failed to trigger"));
		assertEquals(0, game.count(Villager.class));
		assertTrue(game.server.level.m_8905_().raids.isEmpty());
	}

	@Test
	void nothingHappensWhenBaseRaidsAreOff() throws Exception {
		// A bed exists, yet with base raids disabled nothing at all is printed.
		Game game = withBadOmen("[\"base raids\"]\nenable_base_raids = false\n", 50);
		game.server.level.beds.add(new BlockPos(4, Level.SURFACE_Y, 0));
		String log = Game.output(() -> game.tick(60));
		assertEquals("", log);
		assertTrue(game.server.level.m_8905_().raids.isEmpty());
	}
}
