/*
 * Mod entry point: the constructor registers the common config, the mod's items on the mod event
 * bus and HomeRaidSpawnLogic's static handlers on the Forge bus. It then puts off writing the loot
 * script until common setup.
 */
package com.elleria.baseraid;

import com.elleria.baseraid.item.BottleLootScriptGen;
import com.elleria.baseraid.item.ModItems;
import com.elleria.baseraid.raids.HomeRaidSpawnLogic;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("baseraid")
public class BaseRaid {
	public static final String MODID = "baseraid";
	public BaseRaid() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BaseRaidConfig.register();
		ModItems.register(bus);
		MinecraftForge.EVENT_BUS.register(HomeRaidSpawnLogic.class);
		bus.addListener(this::setup);
	}

	private void setup(final FMLCommonSetupEvent event) {
		// enqueueWork runs the script generation on the main thread after the parallel setup
		// stage, not on a setup worker thread.
		event.enqueueWork(() -> {
			BottleLootScriptGen.generateScript();
		});
	}
}
