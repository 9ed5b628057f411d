package com.chaos.chaos_craft.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class MobMovementPhysicsHandler {

    @SubscribeEvent
    public static void onLivingTick(net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Mobs in water or lava are skipped so these ground adjustments never stack with fluid
        // movement.
        if (!(entity instanceof Mob mob)
                || mob.m_20069_()
                || mob.m_20077_())
            return;

        handleMobInertia(mob);
    }

    private static void handleMobInertia(Mob mob) {
        // Only apply inertia while on ground
        if (mob.m_20096_()) {
            Vec3 velocity = java.util.Objects.requireNonNull(mob.m_20184_());

            // 1. Friction once navigation has finished
            // Slows down leftover sliding after the mob stopped pathing
            if (mob.m_21573_().m_26571_() && velocity.m_165925_() > 0.001) {
                mob.m_20256_(java.util.Objects.requireNonNull(velocity.m_82542_(0.8, 1.0, 0.8)));
            }

            // 2. Dynamic Interaction: Stumbling/Slipping Logic
            // If the mob has been trying to move but their velocity is near zero, they
            // struggle
            if (velocity.m_165925_() < 0.01 && !mob.m_21573_().m_26571_()) {
                // Subtle friction to "drag" to a stop
                mob.m_20256_(java.util.Objects.requireNonNull(velocity.m_82490_(0.9)));
            }
        }
    }
}
