/*
 * Declares the mod's COMMON config. The static initializer builds one Common instance against a
 * single ForgeConfigSpec.Builder, which defines every value in grouped sections, and then freezes
 * the builder into COMMON_SPEC. register() hands that spec to Forge, and other code reads each
 * setting through COMMON's fields with get(). The sections are base raids, ominous bottle,
 * pillager patrols, special patrols and compatibility; each is opened with push and closed with
 * pop.
 */
package com.elleria.baseraid;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

@SuppressWarnings("deprecation")
public class BaseRaidConfig {

    /**
     * Assigned once in the static block, and only after Common's constructor has defined every
     * value, because build() captures whatever the builder holds at that moment.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static{
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Order matters here: Common's constructor registers its values on the builder, and
        // constructing it before build() is what puts them into COMMON_SPEC.
        COMMON = new Common(builder);

        COMMON_SPEC = builder.build();
    }
    /**
     * Called from the mod constructor; the spec is registered as ModConfig.Type.COMMON, so the
     * same values apply on both client and server.
     */
    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
    }

    /**
     * Holds a handle for each config value. The fields are final and set only in the constructor,
     * and callers read current values through get() rather than caching them here.
     */
    public static class Common{
        public final ForgeConfigSpec.BooleanValue enableBaseRaids;
        public final ForgeConfigSpec.ConfigValue<String> bottleDropMob;
        public final ForgeConfigSpec.DoubleValue dropChance;
        public final ForgeConfigSpec.BooleanValue dropFromCaptain;
        public final ForgeConfigSpec.BooleanValue enableCustomPatrols;
        public final ForgeConfigSpec.IntValue patrolSpawnInterval;
        public final ForgeConfigSpec.DoubleValue patrolSpawnChance;
        public final ForgeConfigSpec.BooleanValue patrolLeaderSpawn;
        public final ForgeConfigSpec.IntValue minPillagers;
        public final ForgeConfigSpec.IntValue maxPillagers;
        public final ForgeConfigSpec.IntValue patrolRavengers;
        public final ForgeConfigSpec.BooleanValue addSpecialPatrols;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> specialIllagers;
        public final ForgeConfigSpec.IntValue specialIllagerAmount;
        public final ForgeConfigSpec.DoubleValue specialPatrolChance;
        public final ForgeConfigSpec.BooleanValue huntersReturn;



        public final ForgeConfigSpec.BooleanValue enchantWithMob;
        public final ForgeConfigSpec.BooleanValue itTakesAPillage;
        public final ForgeConfigSpec.BooleanValue savageAndRavage;
        public final ForgeConfigSpec.BooleanValue illageAndSpillageRespillaged;
        public final ForgeConfigSpec.BooleanValue illageAndSpillageBosses;
        public final ForgeConfigSpec.BooleanValue difficultRaids;
        public final ForgeConfigSpec.BooleanValue difficultRaidsBosses;
        public Common(ForgeConfigSpec.Builder builder){
            // push opens a named section and attaches the comment to it; every push in this
            // constructor is matched by a pop, so later values do not nest inside earlier
            // sections.
            builder.comment("Requires world reload (quit to main menu and rejoin world to apply)").push("base raids");

            enableBaseRaids = builder.comment("Add Raids to happen at your base.\n*If enabled at first and you want to turn it off after a base raid has happened, you will also have to destroy the bed that the fake villager was claiming.*")
                    .define("enable_base_raids", true);

            builder.pop();


            // The header warns that a full restart is needed because BottleLootScriptGen reads the
            // three values in this section only once, when it writes its script during common
            // setup.
            builder.comment("Requires FULL Minecraft restart to apply").push("ominous bottle");

            bottleDropMob = builder.comment("The ID of the mob that should drop the ominous bottle.\n" +
                            "**WARNING: This will replace the entire loot table for the configured mob**\n" +
                            "Recommend to use another method like the mod: \"Configurable Extra Mob Drops\" if you would like another mob to drop the bottle. Noneless it is here if you would like to use it\n" +
                            "EX: (\"minecraft:ravager\" = The bottle will drop from killing a ravager)")
                    .define("drop_mob", "minecraft:ravager");

            // Accepts 0.0 to 1.0 and defaults to 1.0; the number is written as-is into the
            // random_chance condition of the generated loot script.
            dropChance = builder.comment("Chance that the configured mob, or captain, will drop the Ominous Bottle." +
                        "\nSet this to 0.0 if you would not like the item to drop at all" +
                        "\nEX: (0.75 = 75% chance the bottle will drop)")
                    .defineInRange("drop_chance", 1.0, 0.0, 1.0);

            // When true, BottleLootScriptGen ignores drop_mob entirely and targets the pillager
            // loot table, adding a PatrolLeader NBT condition.
            dropFromCaptain = builder.comment("Sets the drop mob to be a pillager with the 'PatrolLeader:1b' tag, aka the pillager with the banner on its head." +
                            "\n*If set to true, this setting overrides the drop mob completely*")
                    .define("drop_from_captain", true);

            builder.pop();

            
            builder.push("pillager patrols");

            enableCustomPatrols = builder.comment("Add custom patrol behavior.\n" +
                            "If this value is false, special patrols will not spawn either.")
                    .define("enable_custom_patrols", true);

            // Accepts 20 to 240_000 ticks; the default of 12000 ticks is half of the 24,000-tick
            // day cited in the comment.
            patrolSpawnInterval = builder.comment("The amount of time that has to pass when attempting to spawn a patrol." +
                            "\nVanilla patrols happen on average every 3 days." +
                            "\nEX: (24,000 ticks = 1 minecraft day)" +
                            "\nEX: (240,000 ticks = 10 minecraft days)")
                    .defineInRange("patrol_spawn_attempt", 12000, 20, 240_000);

            // Accepts 0.0 to 1.0 with default 0.8, applied per spawn attempt.
            patrolSpawnChance = builder.comment("The chance that a patrol spawn attempt will succeed." +
                            "\nVanilla patrols happen on average every 3 days." +
                            "\nEX: (0.8 = 80% chance to spawn)")
                    .defineInRange("patrol_spawn_chance", 0.8, 0.0, 1.0);

            patrolLeaderSpawn = builder.comment("Spawn Patrol Leader in patrols." +
                            "\nIf you set this to false, you will only be able to get bad omen from outposts or the ominous bottle added with this mod.")
                    .define("patrol_leader_spawn", true);

            // Each bound here is range-checked only on its own, from 0 to 40; the defaults of 4
            // and 8 keep min below max.
            minPillagers = builder.comment("Minimum pillagers to spawn in every patrol." +
                            "\nDoes not include Patrol Leader." +
                            "\n(Vanilla patrols have 2 - 5 pillagers.)")
                    .defineInRange("min_pillagers", 4, 0, 40);

            maxPillagers = builder.comment("Maximum pillagers to spawn in every patrol." +
                            "\nDoes not include Patrol Leader." +
                            "\n(Vanilla patrols have 2 - 5 pillagers.)")
                    .defineInRange("max_pillagers", 8, 0, 40);

            // Accepts 0 to 40 with default 1.
            patrolRavengers = builder.comment("Number of ravengers that spawn in every patrol.")
                    .defineInRange("patrol_ravengers", 1, 0, 40);


            builder.pop();

            builder.push("special patrols");

            addSpecialPatrols = builder.comment("Enable patrols to have \"special mobs\" that are typically stronger than normal pillagers.")
                    .define("add_special_patrols", true);

            // defineListAllowEmpty allows an empty list, and each element must pass the instanceof
            // String check. The default holds three vanilla entity IDs.
            specialIllagers = builder.comment("A list of entity IDs that count as \"special\" illagers. Modded mobs are allowed. Neutral mobs will attack player. Passive mobs are unaffected and will be useless")
                    .defineListAllowEmpty("special_illagers",
                            List.of("minecraft:vindicator", "minecraft:evoker", "minecraft:witch"),
                            o -> o instanceof String);


            // Accepts 1 to 40, so a patrol that does get special illagers is configured for at
            // least one; the default is 2.
            specialIllagerAmount = builder.comment("Number of special illagers that will be randomly selected and added to the patrols.")
                    .defineInRange("special_illager_amount", 2, 1, 40);


            // Accepts 0.0 to 1.0 with default 0.25, which matches the roughly one-in-four patrols
            // example in the comment.
            specialPatrolChance = builder.comment("The chance special illagers will join a patrol.\n" +
                            "(0.25 = 25% chance for 2 random special illagers to join a patrol)\n" +
                            "(25% is roughly every 4 patrols)")
                    .defineInRange("special_patrol_chance", 0.25,0.0,1.0);

            builder.pop();

            // Toggles in this section default to true, except the two boss-mob options, which
            // default to false.
            builder.push("compatibility");

            huntersReturn = builder.comment("Quickly add Hunter Illager to 'special mobs' list")
                    .define("hunters_return", true);

            enchantWithMob = builder.comment("Quickly add Enchanter to 'special mobs' list")
                    .define("enchant_with_mob", true);

            itTakesAPillage = builder.comment("Quickly add Archers, Skirmishers, and Legioners to 'special mobs' list")
                    .define("it_takes_a_pillage", true);

            savageAndRavage = builder.comment("Quickly add Griefer, Executioner, Trickster, Iceologer to 'special mobs' list")
                    .define("savage_and_ravage", true);

            illageAndSpillageRespillaged = builder.comment("Quickly add Igniter, Twittollager, Preserver, Absorber, Crocofang, and Engineer to 'special mobs' list")
                    .define("illage_and_spillage_respillaged", true);

            illageAndSpillageBosses = builder.comment("Quickly add Magispeller, Spiritcaller, and Freakager to 'special mobs' list")
                    .define("illage_and_spillage_boss_mobs", false);

            difficultRaids = builder.comment("Quickly add The Warrior, Tank, Dart, Assassin, Illusioner, Conductor, Necromancer, Shaman, and Frostmage to 'special mobs' list")
                    .define("difficult_raids", true);

            difficultRaidsBosses = builder.comment("Quickly add Nuaos, Xydrax, Modur, and Voldon to 'special mobs' list")
                    .define("difficult_raids_boss_mobs", false);

            builder.pop();
        }
    }
}
