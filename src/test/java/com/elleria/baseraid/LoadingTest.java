/*
 * Checks what loading the mod sets up before any tick: the registered bottle item, the generated
 * kubejs loot script, the written config file with its defaults, sections and comments, and the
 * patrol game rule. Each case starts a fresh Game, which first deletes the config and optionally
 * rewrites it.
 */
package com.elleria.baseraid;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.elleria.baseraid.item.ModItems;
import com.elleria.baseraid.item.OminousBottleItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
	static final Path SCRIPT = Path.of("kubejs", "server_scripts", "baseraid_ominous_bottle.js");

	@Test
	void loadingRegistersTheBottleTheSubscribersAndTheSetup() throws Exception {
		// The script is deleted first, so its presence afterwards proves this load wrote it.
		Files.deleteIfExists(SCRIPT);
		Game game = new Game(null);
		// Looks the bottle up by id in Forge's item registry and expects the very instance that
		// the RegistryObject holds.
		Object bottle = ForgeRegistries.ITEMS.m_7745_(ResourceLocation.m_135820_("baseraid:ominous_bottle"));
		assertInstanceOf(OminousBottleItem.class, bottle);
		assertSame(bottle, ModItems.OMINOUS_BOTTLE.get());
		assertTrue(Files.exists(SCRIPT));
		// VanillaPatrolHandler is registered only by the loader's scan for @Mod.EventBusSubscriber.
		assertEquals("false", game.server.gameRules.get("doPatrolSpawning"));
	}

	@Test
	void configIsWrittenWithDefaultsAndCommentsInFiveSections() throws Exception {
		new Game(null);
		String toml = Files.readString(Game.CONFIG);
		for (String section : new String[] {"[\"base raids\"]", "[\"ominous bottle\"]", "[\"pillager patrols\"]", "[\"special patrols\"]", "[compatibility]"}) {
			assertTrue(toml.contains(section), section);
		}
		assertTrue(toml.contains("#Number of ravengers that spawn in every patrol.\n\tpatrol_ravengers = 1"));
		assertTrue(toml.contains("#Requires world reload"));
		// 12000 is the interval read back when no config file existed.
		assertEquals(12000, BaseRaidConfig.COMMON.patrolSpawnInterval.get());
	}

	@Test
	void anEditedValueIsReadAndAnOutOfRangeOneFallsBackToItsDefault() throws Exception {
		// 300 is in range and kept, while 41 is out of range for min_pillagers, so it reads back
		// as the default 4 and the file is rewritten with 4.
		new Game("[\"pillager patrols\"]\npatrol_spawn_attempt = 300\nmin_pillagers = 41\n");
		assertEquals(300, BaseRaidConfig.COMMON.patrolSpawnInterval.get());
		assertEquals(4, BaseRaidConfig.COMMON.minPillagers.get());
		assertTrue(Files.readString(Game.CONFIG).contains("min_pillagers = 4\n"));
	}

	@Test
	void lootScriptForTheCaptain() throws Exception {
		// In captain mode the script targets the pillager loot table and adds a PatrolLeader NBT
		// condition.
		new Game("[\"ominous bottle\"]\ndrop_chance = 0.25\n");
		String script = Files.readString(SCRIPT);
		assertTrue(script.contains("event.addJson('minecraft:loot_tables/entities/pillager'"));
		assertTrue(script.contains("nbt: '{PatrolLeader:1b}'"));
		assertTrue(script.contains("chance: 0.25"));
	}

	@Test
	void lootScriptForTheDropMob() throws Exception {
		// With drop_from_captain off, the script uses drop_mob's loot table and omits the leader
		// condition.
		new Game("[\"ominous bottle\"]\ndrop_from_captain = false\ndrop_mob = \"minecraft:evoker\"\ndrop_chance = 0.5\n");
		String script = Files.readString(SCRIPT);
		assertTrue(script.contains("event.addJson('minecraft:loot_tables/entities/evoker'"));
		assertTrue(script.contains("chance: 0.5"));
		assertFalse(script.contains("PatrolLeader"));
	}

	@Test
	void vanillaPatrolsStayOnWithoutCustomPatrols() throws Exception {
		// The server starts with doPatrolSpawning true, and the mod leaves it untouched here.
		Game game = new Game("[\"pillager patrols\"]\nenable_custom_patrols = false\n");
		assertEquals("true", game.server.gameRules.get("doPatrolSpawning"));
	}
}
