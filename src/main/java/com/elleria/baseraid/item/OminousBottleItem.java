/*
 * Item that returns UseAnim.DRINK from m_6164_ and 32 from m_8105_, while m_7203_ passes the hand
 * to m_6672_ and returns the held stack. In m_5922_ it applies the MobEffects.f_19594_ effect one
 * step above the player's current level. It then shrinks the stack and hands the player an
 * Items.f_42590_ stack.
 */
package com.elleria.baseraid.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class OminousBottleItem extends Item {
	public OminousBottleItem(Properties properties) {
		super(properties);
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.f_46443_ && entity instanceof Player player) {
			// currentLevel is the level to apply next. It is 0 when m_21023_ reports false;
			// otherwise it is the current instance's m_19564_ value plus one, so a value of 2
			// yields 3.
			int currentLevel = 0;
			if (player.m_21023_(MobEffects.f_19594_)) {
				MobEffectInstance current = player.m_21124_(MobEffects.f_19594_);
				currentLevel = current.m_19564_() + 1;
			}
			// 5 is max
			if (currentLevel < 5) {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 12_000, currentLevel));
			}
		}

		// if the entity is a player and if the player is not in creative mode
		// reduce the stack size and give them an empty bottle
		if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            // Removes one item with m_41774_, then offers the bottle to the inventory through
            // m_36054_; if that returns false, the bottle goes to m_36176_ instead.
            stack.m_41774_(1);
            ItemStack emptyBottle = new ItemStack(Items.f_42590_);
            if (!player.m_150109_().m_36054_(emptyBottle)) {
                player.m_36176_(emptyBottle, false);
            }
        }

        // safety: return empty bottle if stack is empty
        return stack.m_41619_() ? new ItemStack(Items.f_42590_) : stack;
	}

}
