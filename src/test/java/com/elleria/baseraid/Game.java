package com.elleria.baseraid;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded by the stand-in loader from a config file the test writes, and a started server with one player. */
class Game {
	static final Path CONFIG = Path.of("config", "baseraid-common.toml");
	final MinecraftServer server;
	final ServerPlayer player;

	/** toml: the config file's text, or null for no file. */
	Game(String toml) throws Exception {
		Files.deleteIfExists(CONFIG);
		if (toml != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, toml);
		}
		ModLoader.load(BaseRaid.class);
		server = new MinecraftServer();
		server.start();
		player = server.addPlayer();
	}

	void tick(int times) {
		for (int i = 0; i < times; i++) server.tick();
	}

	long count(Class<?> type) {
		return server.level.entities.stream().filter(type::isInstance).count();
	}

	/** What the mod prints while it runs. */
	static String output(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}
}
