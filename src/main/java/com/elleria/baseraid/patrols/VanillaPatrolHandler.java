/*
 * Connects the patrol system to Forge events. At server start it sets the vanilla patrol gamerule
 * to the opposite of the custom-patrol switch. At the end of each server-side player tick it calls
 * the shared spawner for that player.
 */
package com.elleria.baseraid.patrols;

import com.elleria.baseraid.BaseRaidConfig;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "baseraid")
public class VanillaPatrolHandler {
    /**
     * The spawner holds no per-call state, so a single instance serves all players.
     */
    private static final CustomPatrolSpawner SPAWNER = new CustomPatrolSpawner();

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();

        boolean useCustomPatrols = BaseRaidConfig.COMMON.enableCustomPatrols.get();

        // The value is the negation of the config flag: custom patrols on yields doPatrolSpawning
        // false, and off yields true; the command runs with the server's own command source.
        server.m_129892_()
                .m_230957_(server.m_129893_(), "gamerule doPatrolSpawning " + (!useCustomPatrols));

        System.out.println("[BaseRaid] Vanilla patrols turned " + (useCustomPatrols ? "OFF" : "ON") + " due to config.");
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            SPAWNER.trySpawnPatrol(player.m_284548_(), player);
        }
    }
}
