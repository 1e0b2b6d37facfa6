// Stand-in for Forge 47: the item registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    static {
        // Only vanilla entry, unlike Forge's full registry.
        ITEMS.register(ResourceLocation.m_135820_("minecraft:glass_bottle"), Items.f_42590_);
    }
}
