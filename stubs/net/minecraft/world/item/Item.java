// Stand-in for Minecraft 1.20.1: an item and its use.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    /**
     * Properties are ignored here; Minecraft's Item reads stack size and durability from them.
     */
    public Item(Properties properties) {
    }

    /** getUseAnimation. */
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    /** getUseDuration. */
    public int m_8105_(ItemStack stack) { return 0; }

    /** use. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /** finishUsingItem. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    public static class Properties {
    }
}
