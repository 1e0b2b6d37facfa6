// Stand-in for Minecraft 1.20.1: a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    /** add: into the first empty slot; false when all are full. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].m_41619_()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
