// Stand-in for Forge 47: the Forge event bus, new for each game the loader starts.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = new IEventBus();
}
