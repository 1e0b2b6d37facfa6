// Stand-in for Minecraft 1.20.1: a player, with abilities and an inventory beside its hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>("minecraft:player", null);
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(TYPE, level); }

    /** getAbilities. */
    public Abilities m_150110_() { return abilities; }

    /** getInventory. */
    public Inventory m_150109_() { return inventory; }

    /** drop: the stack lies in the level at the player's feet. */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(level, stack);
        item.m_6034_(x, y, z);
        level.m_7967_(item);
        return item;
    }
}
