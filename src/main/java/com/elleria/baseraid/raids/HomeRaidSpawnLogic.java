/*
 * Starts a raid at a player's location when their Bad Omen effect ends, keeping per-player state
 * in three static maps keyed by UUID. While the effect is active, the remaining duration is
 * recorded each tick. Once it drops to 100 ticks or less, a single hidden villager is placed at
 * the player. On the first tick the effect is gone, the tracked entries are cleared, and
 * triggerRaid tries to start the raid and then removes that villager.
 */
package com.elleria.baseraid.raids;

import com.elleria.baseraid.BaseRaidConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HomeRaidSpawnLogic {
    /**
     * Only membership is read: a present key marks a player whose Bad Omen was seen, which is what
     * lets its expiry be detected.
     */
    private static final Map<UUID, Integer> trackedPlayers = new HashMap<>();
    /**
     * Prevents spawning more than one villager in a single Bad Omen period; cleared on expiry.
     */
    private static final Map<UUID, Boolean> villagerSpawned = new HashMap<>();
    /**
     * Holds the spawned villager until triggerRaid removes it; a player whose effect ended before
     * reaching the 100-tick mark has no entry here.
     */
    private static final Map<UUID, Villager> activeVillagers = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        if (!BaseRaidConfig.COMMON.enableBaseRaids.get()) return;

        UUID playerId = player.m_20148_();
        ServerLevel level = player.m_284548_();
        BlockPos pos = player.m_20183_();

        boolean hasBadOmen = player.m_21023_(MobEffects.f_19594_);

        if (hasBadOmen) {
            int duration = player.m_21124_(MobEffects.f_19594_).m_19557_();

            // Shortly before Bad Omen runs out, place a hidden villager so a raid can start here
            if (duration <= 100 && !villagerSpawned.getOrDefault(playerId, false)) {
                Villager villager = new Villager(EntityType.f_20492_, level);
                villager.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                villager.m_20225_(true);
                villager.m_20331_(true);
                villager.m_6842_(true);
                // The effect lasts 1200 ticks at amplifier 0, with ambient and visible both false.
                villager.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 1200, 0, false, false));
                level.m_7967_(villager);
                activeVillagers.put(playerId, villager);
                villagerSpawned.put(playerId, true);
                System.out.println("[BaseRaid] Spawned fake villager at " + pos);
            }

            trackedPlayers.put(playerId, duration);
        } else if (trackedPlayers.containsKey(playerId)) {
            // Entries are cleared before triggering, so the raid is attempted only once per expiry
            // and the next Bad Omen starts fresh.
            trackedPlayers.remove(playerId);
            villagerSpawned.remove(playerId);
            System.out.println("[BaseRaid] Bad Omen expired for: " + player.m_7755_().getString());
            triggerRaid(player);
        }
    }

    private static void triggerRaid(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        BlockPos pos = player.m_20183_();

        // Called while the villager still exists, before it is removed below; a null result means
        // no raid was started.
        Raid raid = level.m_8905_().m_37963_(player);

        Villager fake = activeVillagers.remove(player.m_20148_());
        if (fake != null) {
            // Removed whether or not the raid started.
            fake.m_146870_();
        }

        if (raid != null) {
            System.out.println("[BaseRaid] Raid successfully triggered at " + pos);
        } else {
            System.out.println("[BaseRaid] Raid failed to trigger, Player likely not near bed or workstation.");
        }
    }
}
