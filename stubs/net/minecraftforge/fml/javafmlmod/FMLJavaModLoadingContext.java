// Stand-in for Forge 47: the loading mod's own event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return current; }

    /**
     * Forge has no begin; here each call replaces the current context and its bus.
     */
    public static FMLJavaModLoadingContext begin() { return current = new FMLJavaModLoadingContext(); }

    public IEventBus getModEventBus() { return modEventBus; }
}
