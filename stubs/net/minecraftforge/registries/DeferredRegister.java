// Stand-in for Forge 47: entries a mod registers once its bus posts RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
    private final Map<String, RegistryObject<T>> objects = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // A repeated name replaces the earlier supplier here, where Forge throws
        // IllegalArgumentException; Forge also refuses entries after RegisterEvent.
        suppliers.put(name, supplier);
        return (RegistryObject<I>) objects.computeIfAbsent(name, n -> new RegistryObject<>());
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> suppliers.forEach((name, supplier) -> {
            T value = supplier.get();
            registry.register(new ResourceLocation(modid, name), value);
            objects.get(name).value = value;
        }));
    }
}
