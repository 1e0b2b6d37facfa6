/*
 * Declares a deferred item register under the mod id that holds the ominous bottle; register must
 * be given the mod event bus so Forge creates the entry during item registration.
 */
package com.elleria.baseraid.item;

import com.elleria.baseraid.BaseRaid;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, BaseRaid.MODID);

	public static final RegistryObject<Item> OMINOUS_BOTTLE = ITEMS.register("ominous_bottle",
			() -> new OminousBottleItem(new Item.Properties()));

	public static void register(IEventBus bus) {
		ITEMS.register(bus);
	}
}
