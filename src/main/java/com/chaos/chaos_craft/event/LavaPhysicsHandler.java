/*
 * Two static handlers on the Forge event bus. onLivingTick runs for each living entity's tick:
 * while entity.m_20077_() holds it reduces the entity's motion unless the entity is immune, and on
 * a server level it adds particles when the entity is moving. Then, for server players only, every
 * 40th tick it scans the blocks around the player for fluid matching FluidTags.f_13132_ and, if
 * any is found, deals 1.0 damage and adds particles. onLivingFall checks the fluid at the landing
 * position and deals damage in proportion to the fall distance once that distance is over 8, with
 * particles and two sounds. The handlers keep no shared state and read only the event's entity and
 * its level.
 */
package com.chaos.chaos_craft.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class LavaPhysicsHandler {

    @SubscribeEvent
    @SuppressWarnings("null")
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();

        // 1. Lava Slowdown & Particles
        if (entity.m_20077_()) {
            // Either condition counts as immunity: m_5825_() returns true, or the entity has
            // MobEffects.f_19607_. An immune entity skips the motion change below but still gets
            // the particles.
            boolean isFireImmune = entity.m_5825_() ||
                    entity.m_21023_(java.util.Objects.requireNonNull(MobEffects.f_19607_));

            if (!isFireImmune) {
                // Apply drag if not immune
                Vec3 motion = java.util.Objects.requireNonNull(entity.m_20184_());
                // This runs again on every tick the check passes, on the motion read fresh that
                // tick, so the 0.6, 0.8 and 0.6 factors act again on whatever the previous tick
                // left.
                entity.m_20256_(java.util.Objects.requireNonNull(motion.m_82542_(0.6, 0.8, 0.6)));
            }

            // Particles are sent only through a ServerLevel, so on a client level this block does
            // nothing. The motion change above has no side check.
            if (level instanceof ServerLevel serverLevel) {
                // Splash effect if moving fast
                if (entity.m_20184_().m_82556_() > 0.005) {
                    // The speed test compares m_82556_() of the motion, read after the change
                    // above, against 0.005. Two particles of one type and one of the other are
                    // sent, offset 0.5 on the second coordinate.
                    serverLevel.m_8767_(java.util.Objects.requireNonNull(ParticleTypes.f_123756_),
                            entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(),
                            2, 0.2, 0.2, 0.2, 0.05);
                    serverLevel.m_8767_(java.util.Objects.requireNonNull(ParticleTypes.f_123755_),
                            entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(),
                            1, 0.1, 0.1, 0.1, 0.02);
                }
            }
        }

        // 2. Player-only logic: Smoldering
        if (entity instanceof ServerPlayer player) {
            // When either check is true the player leaves the method here. This block comes last,
            // so the early returns skip nothing else.
            if (player.m_7500_() || player.m_5833_())
                return;

            // Only ticks where f_19797_ is a multiple of 40 pass, for example 0, 40 and 80. At 20
            // ticks a second that is once every two seconds, so the damage below is dealt at most
            // once per 40 ticks.
            if (player.f_19797_ % 40 != 0)
                return; // Check every 2 seconds

            // The immunity flag is computed again here because the earlier one exists only inside
            // the first block.
            boolean isFireImmune = entity.m_5825_() ||
                    entity.m_21023_(java.util.Objects.requireNonNull(MobEffects.f_19607_));

            // Smoldering logic (non-immune near lava)
            if (!isFireImmune) {
                BlockPos pos = player.m_20183_();
                boolean nearLava = false;

                // The scan covers the box whose corners are the two positions passed to m_121940_,
                // offset from the player's position by (-2,-1,-2) and (2,2,2). The break stops it
                // at the first position that matches the tag.
                for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-2, -1, -2),
                        pos.m_7918_(2, 2, 2))) {
                    FluidState fluidState = level.m_6425_(java.util.Objects.requireNonNull(checkPos));
                    if (fluidState.m_205070_(java.util.Objects.requireNonNull(FluidTags.f_13132_))) {
                        nearLava = true;
                        break;
                    }
                }

                if (nearLava) {
                    // The amount 1.0 is the value the trailing comment calls half a heart. It is
                    // applied only on the ticks that pass the modulo check.
                    player.m_6469_(
                            java.util.Objects
                                    .requireNonNull(player.m_269291_().m_269549_()),
                            1.0f); // 0.5 hearts

                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(java.util.Objects.requireNonNull(ParticleTypes.f_123744_),
                                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                                5, 0.3, 0.5, 0.3, 0.02);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    @SuppressWarnings("null")
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        // Only this single position is checked, not a region around the entity.
        BlockPos pos = entity.m_20183_();
        FluidState fluidState = entity.m_9236_().m_6425_(pos);

        if (fluidState.m_205070_(java.util.Objects.requireNonNull(FluidTags.f_13132_))) {
            // The distance must be strictly greater than 8.0. A fall of 10 gives 10 * 0.8 = 8.0
            // damage, while a fall of exactly 8.0 gives none. The event is neither canceled nor
            // changed, so normal fall handling still follows.
            if (event.getDistance() > 8.0f) {
                float impactDamage = event.getDistance() * 0.8f;
                entity.m_6469_(java.util.Objects.requireNonNull(entity.m_269291_().m_268989_()), impactDamage);

                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(java.util.Objects.requireNonNull(ParticleTypes.f_123756_),
                            entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                            150, 1.0, 0.5, 1.0, 0.1);

                    serverLevel.m_8767_(java.util.Objects.requireNonNull(ParticleTypes.f_123755_),
                            entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                            50, 0.5, 0.5, 0.5, 0.1);

                    // Two sounds are played in SoundSource.BLOCKS, with null as the first argument
                    // and different float pairs: 1.2f/0.8f and 1.0f/0.5f.
                    serverLevel.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                            java.util.Objects.requireNonNull(SoundEvents.f_11913_),
                            SoundSource.BLOCKS, 1.2f, 0.8f);
                    serverLevel.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                            java.util.Objects.requireNonNull(SoundEvents.f_12031_),
                            SoundSource.BLOCKS, 1.0f, 0.5f);
                }
            }
        }
    }
}
