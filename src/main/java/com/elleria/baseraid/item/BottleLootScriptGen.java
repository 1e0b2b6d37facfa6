/*
 * Writes a KubeJS server script that overrides one entity loot table so it drops
 * baseraid:ominous_bottle. The table and its conditions are chosen from the ominous bottle config
 * section. generateScript runs from the mod's common setup, so the file on disk matches the config
 * as it was at launch. The file is rewritten on every run, and a write failure is only logged to
 * stderr.
 */
package com.elleria.baseraid.item;

import com.elleria.baseraid.BaseRaidConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BottleLootScriptGen {
    public static void generateScript() {
        System.out.println("[BaseRaid] Always generating ominous bottle script (no config toggle).");

        // Both values are read through get(), so the COMMON spec must already be loaded when this
        // runs.
        boolean dropFromCaptain = BaseRaidConfig.COMMON.dropFromCaptain.get();
        double chance = BaseRaidConfig.COMMON.dropChance.get();

        // The path is relative, so it resolves against the process working directory as
        // kubejs/server_scripts/baseraid_ominous_bottle.js.
        Path scriptPath = Path.of("kubejs", "server_scripts", "baseraid_ominous_bottle.js");

        String scriptContent;

        // Captain mode targets minecraft:loot_tables/entities/pillager and adds an
        // entity_properties check for PatrolLeader:1b alongside the chance, so only pillagers
        // carrying that tag can drop the bottle. The single pool stands in for the table's usual
        // contents.
        if (dropFromCaptain) {
            // Captain-only version
            scriptContent = String.format("""
            ServerEvents.highPriorityData(event => {
                event.addJson('minecraft:loot_tables/entities/pillager', {
                    type: 'minecraft:entity',
                    pools: [
                        {
                            rolls: 1,
                            entries: [
                                {
                                    type: 'minecraft:item',
                                    name: 'baseraid:ominous_bottle',
                                    conditions: [
                                        {
                                            condition: 'minecraft:random_chance',
                                            chance: %s
                                        },
                                        {
                                            condition: 'minecraft:entity_properties',
                                            entity: 'this',
                                            predicate: {
                                                nbt: '{PatrolLeader:1b}'
                                            }
                                        }
                                    ]
                                }
                            ]
                        }
                    ]
                });
            });
            """, chance);
        } else {
            // Mob drop version
            String mobId = BaseRaidConfig.COMMON.bottleDropMob.get();
            // Builds the loot table resource path by replacing the colon, so minecraft:ravager
            // becomes minecraft:loot_tables/entities/ravager. An ID with no colon passes through
            // unchanged, and every colon present is replaced.
            String lootTableId = mobId.replace(":", ":loot_tables/entities/");

            scriptContent = String.format("""
            ServerEvents.highPriorityData(event => {
                event.addJson('%s', {
                    type: 'minecraft:entity',
                    pools: [
                        {
                            rolls: 1,
                            entries: [
                                {
                                    type: 'minecraft:item',
                                    name: 'baseraid:ominous_bottle',
                                    conditions: [
                                        {
                                            condition: 'minecraft:random_chance',
                                            chance: %s
                                        }
                                    ]
                                }
                            ]
                        }
                    ]
                });
            });
            """, lootTableId, chance);
        }

        try {
            // createDirectories leaves directories that already exist alone, so
            // kubejs/server_scripts is created only when missing.
            Files.createDirectories(scriptPath.getParent());
            // CREATE together with TRUNCATE_EXISTING overwrites any earlier script completely, so
            // a shorter new script leaves no tail of the old one.
            Files.writeString(scriptPath, scriptContent,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
            System.out.println("[BaseRaid] baseraid_ominous_bottle.js generated successfully on game launch.");
        } catch (IOException e) {
            System.err.println("[BaseRaid] Failed to write baseraid_ominous_bottle.js: " + e.getMessage());
        }
    }
}
