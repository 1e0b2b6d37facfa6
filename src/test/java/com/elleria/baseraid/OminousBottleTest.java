/*
 * Drives the ominous bottle through the stub player. drink puts 16 bottles in the main hand,
 * starts a use and ticks until the use completes. The cases then check the Bad Omen amplifier and
 * duration, the stack count and where the emptied glass bottle ends up.
 */
package com.elleria.baseraid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.elleria.baseraid.item.ModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class OminousBottleTest {
	static final InteractionHand HAND = InteractionHand.MAIN_HAND;

	/** The player holds 16 bottles, drinks one and the server ticks until the use is over; returns the ticks it took. */
	static int drink(Game game) {
		game.player.setItemInHand(HAND, new ItemStack(ModItems.OMINOUS_BOTTLE.get(), 16));
		game.player.useItem(HAND);
		int ticks = 0;
		// Counts the ticks while the use is still running, which equals the item's use duration:
		// with 32, the countdown reaches 0 on the 32nd tick.
		for (; game.player.isUsingItem(); ticks++) game.server.tick();
		return ticks;
	}

	static MobEffectInstance badOmen(Game game) {
		return game.player.m_21124_(MobEffects.f_19594_);
	}

	@Test
	void drinkingGivesBadOmenAndLeavesAGlassBottle() throws Exception {
		Game game = new Game(null);
		assertEquals(32, drink(game));
		// Amplifier 0 (level I) lasting 12000 ticks.
		assertEquals(0, badOmen(game).m_19564_());
		assertEquals(12000, badOmen(game).m_19557_());
		// One of the 16 bottles was used up, and the glass bottle went into the inventory.
		assertEquals(15, game.player.m_21120_(HAND).getCount());
		assertTrue(Arrays.stream(game.player.m_150109_().items).anyMatch(stack -> stack.m_41720_() == Items.f_42590_));
	}

	@Test
	void badOmenStepsUpOneLevelAndNotPastV() throws Exception {
		Game game = new Game(null);
		// An existing amplifier 2 steps to 3 and gets a fresh 12000 ticks.
		game.player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 500, 2));
		drink(game);
		assertEquals(3, badOmen(game).m_19564_());
		assertEquals(12000, badOmen(game).m_19557_());
		// At amplifier 4 the level stays the same and the duration is not refreshed, so it has
		// only counted down from 500.
		game.player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 500, 4));
		drink(game);
		assertEquals(4, badOmen(game).m_19564_());
		assertTrue(badOmen(game).m_19557_() < 500);
	}

	@Test
	void creativeUseKeepsTheStack() throws Exception {
		Game game = new Game(null);
		// With this abilities flag set, drinking keeps all 16 bottles and puts nothing into the
		// inventory.
		game.player.m_150110_().f_35937_ = true;
		drink(game);
		assertEquals(16, game.player.m_21120_(HAND).getCount());
		assertTrue(Arrays.stream(game.player.m_150109_().items).allMatch(ItemStack::m_41619_));
	}

	@Test
	void aFullInventoryDropsTheGlassBottle() throws Exception {
		Game game = new Game(null);
		// Every slot holds a full stack of glass bottles, so the emptied bottle can only appear as
		// an item entity in the level.
		Arrays.fill(game.player.m_150109_().items, new ItemStack(Items.f_42590_, 64));
		drink(game);
		assertTrue(game.server.level.entities.stream()
				.anyMatch(entity -> entity instanceof ItemEntity item && item.item.m_41720_() == Items.f_42590_));
	}
}
