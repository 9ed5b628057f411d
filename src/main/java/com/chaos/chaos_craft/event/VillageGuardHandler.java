/*
 * Listens for entities joining a level and, for Villager entities when f_46443_ is false, counts
 * IronGolem entities near that villager and adds one more golem when fewer than three are found.
 * Each join adds at most one golem, so reaching three near the same spot takes several villager
 * joins.
 */
package com.chaos.chaos_craft.event;

import java.util.List;
import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VillageGuardHandler {
    @SubscribeEvent
    public static void onVillagerJoin(EntityJoinLevelEvent event) {
        // Returning early when f_46443_ is set keeps the later cast to ServerLevel from being
        // reached in that case.
        if (event.getLevel().f_46443_) return;
        if (event.getEntity() instanceof Villager villager) {
            ServerLevel level = (ServerLevel) event.getLevel();
            // The search box comes from the villager's m_20191_ value passed through m_82400_ with
            // 32.0, so the count is local to each villager rather than level-wide.
            List<IronGolem> golems = level.m_45976_(IronGolem.class, Objects.requireNonNull(villager.m_20191_().m_82400_(32.0)));
            // With 0, 1 or 2 golems found a guard is added; at 3 or more nothing happens.
            if (golems.size() < 3) {
                IronGolem guard = Objects.requireNonNull(EntityType.f_20460_).m_20615_(level);
                // m_20615_ may give null, in which case no guard is placed.
                if (guard != null) {
                    // The guard is offset by 2.0 on the first and third coordinates from the
                    // villager, keeping the second, with both angle arguments zero.
                    guard.m_7678_(villager.m_20185_() + 2.0, villager.m_20186_(), villager.m_20189_() + 2.0, 0.0F, 0.0F);
                    guard.m_21530_();
                    level.m_7967_(guard);
                }
            }
        }
    }
}
