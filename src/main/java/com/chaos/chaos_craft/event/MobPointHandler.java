/*
 * Turns kills by server players into rewards. onLivingDeath maps the victim to a point value, and
 * addPoints adds it to an int kept in the player's persistent data under chaos_craft_points. Every
 * full 10 points calls rewardPlayer once. rewardPlayer raises the base of the Attributes.f_22276_
 * attribute by 2, up to 80, gives two item stacks, sends one of two chat messages and plays a
 * sound. Any remainder below 10 stays stored for later kills.
 */
package com.chaos.chaos_craft.event;

import com.chaos.chaos_craft.entity.CorruptedDragon;
import com.chaos.chaos_craft.entity.EnderCrawler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class MobPointHandler {

    private static final String TAG_POINTS = "chaos_craft_points";
    private static final int POINTS_PER_REWARD = 10;
    /**
     * The cap is compared with the attribute's base value only.
     */
    private static final double MAX_TOTAL_HEALTH = 80.0; // 40 hearts

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only kills whose m_7639_() is a ServerPlayer count; any other source awards nothing.
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            LivingEntity victim = event.getEntity();
            int points = getPointsForMob(victim);

            addPoints(player, points);
        }
    }

    /**
     * The two mod entity classes are tested by instanceof before the EntityType comparisons. Any
     * type not listed yields 1, as does f_20558_, so every counted kill adds at least one point.
     */
    private static int getPointsForMob(LivingEntity mob) {
        // Custom Mob Points (Higher Difficulty)
        EntityType<?> type = mob.m_6095_();
        if (mob instanceof CorruptedDragon)
            return 150;
        if (mob instanceof EnderCrawler)
            return 150; // Big boss points

        // Tiered Point Logic
        if (type == EntityType.f_20565_ || type == EntityType.f_20496_)
            return 100;
        if (type == EntityType.f_20551_ || type == EntityType.f_20453_)
            return 10;
        if (type == EntityType.f_20566_ || type == EntityType.f_20554_)
            return 5;
        if (type == EntityType.f_20524_ || type == EntityType.f_20481_ || type == EntityType.f_20497_)
            return 3;
        if (type == EntityType.f_20501_ || type == EntityType.f_20458_ || type == EntityType.f_20562_)
            return 2;

        if (type == EntityType.f_20558_)
            return 1;

        return 1; // Default low value
    }

    private static void addPoints(ServerPlayer player, int amount) {
        CompoundTag data = player.getPersistentData();
        int currentPoints = data.m_128451_(TAG_POINTS) + amount;

        // Each full 10 points gives one reward, and the remainder is stored. For example, a stored
        // 7 plus 150 makes 157: the loop calls rewardPlayer 15 times and stores 7.
        while (currentPoints >= POINTS_PER_REWARD) {
            currentPoints -= POINTS_PER_REWARD;
            rewardPlayer(player);
        }

        data.m_128405_(TAG_POINTS, currentPoints);
    }

    private static void rewardPlayer(ServerPlayer player) {
        // 1. Increase Max Health (+2 HP = 1 Heart)
        AttributeInstance maxHealth = player.m_21051_(java.util.Objects.requireNonNull(Attributes.f_22276_));
        boolean reachedCap = false;

        if (maxHealth != null) {
            double currentBase = maxHealth.m_22115_();
            if (currentBase < MAX_TOTAL_HEALTH) {
                // Math.min clamps the new value, so a base of 79 becomes 80, not 81. A base
                // already at 80 takes the else branch instead.
                double newValue = Math.min(MAX_TOTAL_HEALTH, currentBase + 2.0);
                maxHealth.m_22100_(newValue);
                player.m_21153_(player.m_21223_() + 2.0f);
            } else {
                reachedCap = true;
            }
        }

        // 2. Give items (Always give progression items); what a full inventory cannot take is dropped
        for (ItemStack reward : new ItemStack[] { new ItemStack(java.util.Objects.requireNonNull(Items.f_42436_)),
                new ItemStack(java.util.Objects.requireNonNull(Items.f_42677_)) }) {
            if (!player.m_150109_().m_36054_(reward))
                player.m_36176_(reward, false); // drop
        }

        // 3. Notify
        if (reachedCap) {
            player.m_5661_(
                    java.util.Objects.requireNonNull(
                            Component.m_237113_("§6§lMOB PROGRESSION! §eRewards given! §7(Max Hearts Reached)")),
                    false);
        } else {
            player.m_5661_(
                    java.util.Objects.requireNonNull(
                            Component.m_237113_("§6§lMOB PROGRESSION! §e+1 Heart & Rewards given!")),
                    false);
        }

        player.m_9236_().m_6263_(
                null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                java.util.Objects.requireNonNull(SoundEvents.f_12275_),
                java.util.Objects
                        .requireNonNull(SoundSource.PLAYERS),
                1.0f,
                1.0f);
    }
}
