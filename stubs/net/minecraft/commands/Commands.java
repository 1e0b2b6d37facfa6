// Stand-in for Minecraft 1.20.1: runs the one command the mod sends, "gamerule <name> <value>".
package net.minecraft.commands;

public class Commands {
    /** performPrefixedCommand. */
    public int m_230957_(CommandSourceStack source, String command) {
        String[] words = command.replaceFirst("^/", "").split(" ");
        if (words.length != 3 || !words[0].equals("gamerule") || !source.server().gameRules.containsKey(words[1])) return 0;
        source.server().gameRules.put(words[1], words[2]);
        return 1;
    }
}
