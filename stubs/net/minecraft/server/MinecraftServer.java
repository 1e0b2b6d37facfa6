// Stand-in for Minecraft 1.20.1 (with Forge 47's events): a server with one flat level.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    /**
     * Only this one game rule exists here, unlike Minecraft's full set of rules.
     */
    public final Map<String, String> gameRules = new HashMap<>(Map.of("doPatrolSpawning", "true"));
    public final ServerLevel level = new ServerLevel();
    private final Commands commands = new Commands();

    /** getCommands. */
    public Commands m_129892_() { return commands; }

    /** createCommandSourceStack. */
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this); }

    public void start() { MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this)); }

    /** A survival player at the level's spawn. */
    public ServerPlayer addPlayer() {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, Level.SURFACE_Y, 0.5);
        level.m_7967_(player);
        return player;
    }

    /** One tick: game time advances, each player ticks between its tick events, each mob ticks. */
    public void tick() {
        // Posts only player tick events; Forge also posts server and level tick events every tick,
        // which this stub never does.
        level.gameTime++;
        for (Entity entity : List.copyOf(level.entities)) {
            if (entity instanceof ServerPlayer player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            } else if (entity instanceof Mob mob && level.entities.contains(mob)) {
                mob.tick();
            }
        }
    }
}
