// Stand-in for Minecraft 1.20.1: the vanilla items the mod uses.
package net.minecraft.world.item;

public class Items {
    /** GLASS_BOTTLE. */
    public static final Item f_42590_ = new Item(new Item.Properties());
}
