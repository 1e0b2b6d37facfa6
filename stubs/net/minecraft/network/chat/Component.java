// Stand-in for Minecraft 1.20.1: a chat text.
package net.minecraft.network.chat;

public record Component(String getString) {
}
