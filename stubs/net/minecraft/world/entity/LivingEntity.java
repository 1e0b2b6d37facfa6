// Stand-in for Minecraft 1.20.1: an entity with health, effects and hands.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private InteractionHand usedHand;
    private int useItemRemaining;
    /**
     * Fixed at 20 here; Minecraft derives starting health from the max-health attribute.
     */
    public float health = 20;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    /** hasEffect. */
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    /** getEffect. */
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /** addEffect: replaces the same effect. */
    public boolean m_7292_(MobEffectInstance instance) {
        // Always replaces an existing instance; Minecraft instead merges into it, keeping the
        // higher amplifier and, at equal amplifier, the longer duration.
        effects.put(instance.effect, instance);
        return true;
    }

    /** isDeadOrDying. */
    public boolean m_21224_() { return health <= 0; }

    /** startUsingItem. */
    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItemRemaining = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand));
    }

    public boolean isUsingItem() { return usedHand != null; }

    /** getItemInHand. */
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    /** Effects count down and expire at 0; an item in use completes when its use time has passed. */
    public void tick() {
        effects.values().removeIf(effect -> --effect.duration <= 0);
        if (usedHand != null && --useItemRemaining <= 0) {
            InteractionHand hand = usedHand;
            usedHand = null;
            ItemStack stack = m_21120_(hand);
            setItemInHand(hand, stack.m_41720_().m_5922_(stack, level, this));
        }
    }
}
