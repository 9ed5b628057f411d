/*
 * Changes movement and falling for living entities depending on two flags, m_20069_ and m_20071_.
 * On each living tick an entity with m_20069_ set has its m_20184_ vector passed through m_82490_
 * with 1.05 when m_165925_ exceeds 0.001, and under an extra condition its second component is
 * raised by a factor of 1.2. On a fall longer than 12.0 while either flag holds, the entity takes
 * damage proportional to the distance and, in a ServerLevel, particles and a sound are emitted at
 * its position.
 */
package com.chaos.chaos_craft.event;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class WaterPhysicsHandler {
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_20069_()) {
            Vec3 delta = entity.m_20184_();
            // The 0.001 threshold skips entities whose m_165925_ is near zero, so entities at rest
            // are not touched each tick.
            if (delta.m_165925_() > 0.001) {
                entity.m_20256_(Objects.requireNonNull(delta.m_82490_(1.05)));
            }
            // The values passed below come from delta captured before the m_20256_ call, so the
            // 1.05 factor is not in them; for delta (0.2, 0.1, 0.3) the call gets (0.2, 0.12,
            // 0.3).
            if (entity.f_19789_ > 0.0F && entity.m_20142_()) {
                entity.m_20334_(delta.f_82479_, delta.f_82480_ * 1.2, delta.f_82481_);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_20069_() || entity.m_20071_()) {
            // Falls of 12.0 or less get no extra handling here.
            if (event.getDistance() > 12.0f) {
                // Damage is 0.4 per unit of distance: a fall of 20.0 gives 8.0, and the smallest
                // triggering fall, just over 12.0, gives just over 4.8.
                float impactDamage = event.getDistance() * 0.4F;
                entity.m_6469_(Objects.requireNonNull(entity.m_269291_().m_268989_()), impactDamage);
                // Particles and sound need a ServerLevel; on other level types only the damage is
                // applied.
                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(Objects.requireNonNull(ParticleTypes.f_123769_), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 100, 1.0D, 0.5D, 1.0D, 0.1D);
                    serverLevel.m_8767_(Objects.requireNonNull(ParticleTypes.f_123795_), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 50, 0.5D, 0.5D, 0.5D, 0.2D);
                    serverLevel.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), Objects.requireNonNull(SoundEvents.f_11913_), Objects.requireNonNull(SoundSource.BLOCKS), 0.8F, 1.5F);
                }
            }
        }
    }
}
