// Stand-in for Minecraft 1.20.1 (and Forge 47's item registry): ids mapped to entries.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /** get: the entry registered under that id, or null when none is. */
    public T m_7745_(ResourceLocation id) { return entries.get(id); }

    /** getOptional: the entry registered under that id, or empty when none is. */
    public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(entries.get(id)); }

    public void register(ResourceLocation id, T value) { entries.put(id, value); }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
