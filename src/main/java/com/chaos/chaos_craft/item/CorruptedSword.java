/*
 * Defines a Tiers.NETHERITE sword with 8 and -2.4f passed to the SwordItem constructor,
 * Rarity.EPIC and m_41486_. Each hit gives the target an 80-tick MobEffectInstance of
 * MobEffects.f_19614_ credited to the attacker, and the tooltip gains two fixed lines ahead of
 * those from the superclass.
 */
package com.chaos.chaos_craft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CorruptedSword extends SwordItem {
    public CorruptedSword() {
        super(Tiers.NETHERITE, 8, -2.4f, new Properties().m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 80 ticks is 4 seconds at the standard 20 ticks per second, the duration the tooltip text
        // states; amplifier 0 is the lowest level.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 80, 0), attacker);
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // These lines are added before the super call, so they appear above anything the
        // superclass adds.
        tooltipComponents.add(Component.m_237113_("§5Unbreakable"));
        tooltipComponents.add(Component.m_237113_("§2Applies Poison (4s)"));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
