// Stand-in for Minecraft 1.20.1: an item stack lying in a level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = new EntityType<>("minecraft:item", null);
    /**
     * This stack reference is final, unlike Minecraft's synced, settable item stack.
     */
    public final ItemStack item;

    public ItemEntity(Level level, ItemStack item) {
        super(TYPE, level);
        this.item = item;
    }
}
