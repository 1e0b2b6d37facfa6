// Stand-in for Minecraft 1.20.1: a count of one item.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's, keeps no NBT tag, and emptiness ignores air.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem. */
    public Item m_41720_() { return item; }

    public int getCount() { return count; }

    /** shrink. */
    public void m_41774_(int amount) { count -= amount; }

    /** isEmpty. */
    public boolean m_41619_() { return item == null || count <= 0; }

    @Override public String toString() { return count + " " + ForgeRegistries.ITEMS.getKey(item); }
}
