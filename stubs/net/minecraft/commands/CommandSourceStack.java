// Stand-in for Minecraft 1.20.1: who runs a command, here the server itself.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer server) {
}
