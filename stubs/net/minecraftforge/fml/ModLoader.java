// Stand-in for Forge 47's mod loader: loads one mod as Forge does.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /**
     * Constructs the @Mod class, fills the registries, registers the mod's @Mod.EventBusSubscriber
     * classes on a new Forge bus, reads its configs from config/ and runs common setup.
     */
    public static void load(Class<?> modClass) throws Exception {
        MinecraftForge.EVENT_BUS = new IEventBus();
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        ModLoadingContext context = ModLoadingContext.begin(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        modBus.post(new RegisterEvent());
        for (Class<?> type : classesBeside(modClass)) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
        for (Map.Entry<String, ForgeConfigSpec> config : context.configs.entrySet()) {
            config.getValue().load(Path.of("config", config.getKey()));
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
    }

    /** Every class in the mod class's package and below, found on disk. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            List<Class<?>> classes = new ArrayList<>();
            for (String name : files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            }
            return classes;
        }
    }
}
