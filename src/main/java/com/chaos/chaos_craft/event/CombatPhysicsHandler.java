/*
 * Adds momentum to melee combat. A player's attack lunges them forward along their look direction,
 * flattened to the horizontal. Any hit from a moving living attacker pushes the victim along the
 * attacker's motion with a small fixed lift, and server levels show impact particles at the
 * victim.
 */
package com.chaos.chaos_craft.event;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class CombatPhysicsHandler {

    @SubscribeEvent
    public static void onLeftClickAir(PlayerInteractEvent.LeftClickEmpty event) {
    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        // Only server-side player entities lunge, so the motion change is made where the server
        // owns it.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Apply "Lunge" forward
            applyLunge(player, 0.15D);
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Damage without a living attacker leaves knockback unchanged.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            LivingEntity victim = event.getEntity();
            
            // Enhanced Knockback for Chaos Mode
            Vec3 attackerVelocity = attacker.m_20184_();
            // An attacker moving slower than this threshold adds no extra push and no particles.
            if (attackerVelocity.m_82556_() > 0.02) {
                // Knock the victim based on the attacker's momentum
                Vec3 push = attackerVelocity.m_82541_().m_82490_(0.3D);
                // The push keeps the attacker's horizontal direction, while the middle component
                // is replaced by a fixed lift of 0.1.
                victim.m_5997_(push.f_82479_, 0.1D, push.f_82481_);
                
                // Particle effects for impact
                if (victim.m_9236_() instanceof ServerLevel serverLevel) {
                    // Ten particles spread by 0.2 appear one block above the victim's base
                    // position.
                    serverLevel.m_8767_(Objects.requireNonNull(ParticleTypes.f_123797_), victim.m_20185_(), victim.m_20186_() + 1.0, victim.m_20189_(), 
                        10, 0.2, 0.2, 0.2, 0.1);
                }
            }
        }
    }

    /**
     * The vertical part of the look direction is dropped before scaling, so looking up or down
     * does not change the lunge's height; the push is added to the current motion rather than
     * replacing it.
     */
    private static void applyLunge(ServerPlayer player, double strength) {
        Vec3 look = Objects.requireNonNull(player.m_20154_());
        Vec3 push = Objects.requireNonNull(new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_().m_82490_(strength));
        player.m_20256_(Objects.requireNonNull(player.m_20184_().m_82549_(push)));
        // The client moves its player, so the new motion is marked to be sent to it.
        player.f_19864_ = true; // hurtMarked
        
        // A five-tick, level-zero effect with particles hidden goes with each lunge.
        player.m_7292_(new MobEffectInstance(Objects.requireNonNull(MobEffects.f_19597_), 5, 0, false, false));
    }
}
