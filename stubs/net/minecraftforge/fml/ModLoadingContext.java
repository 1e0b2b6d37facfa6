// Stand-in for Forge 47: what the loading mod registers with the loader.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;
    private final String modId;
    /** Each registered config by its file name. */
    final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();

    private ModLoadingContext(String modId) { this.modId = modId; }

    public static ModLoadingContext get() { return current; }

    static ModLoadingContext begin(String modId) { return current = new ModLoadingContext(modId); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
    }
}
