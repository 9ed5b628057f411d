/*
 * Runs on every player tick and pushes survival players back into a square border in one
 * dimension. At the end of each server-side tick, a player in that dimension who is outside the
 * square gets an action-bar warning and a push toward the inside. Once every 20 ticks they also
 * get two status effects, a sound and damage.
 */
package com.chaos.chaos_craft;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class NetherBorderHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // END runs the check once per tick, after the player's own update. The ServerPlayer test
        // skips the client copy, so effects, sound and damage are applied only by the server.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            // Players in any other dimension are never checked. Only the key held in
            // Level.f_46429_ is bordered.
            if (player.m_9236_().m_46472_().equals(net.minecraft.world.level.Level.f_46429_)) {
                if (player.m_7500_() || player.m_5833_())
                    return; // Don't kick creative/spectators

                // Custom border: a 2000-block square centred on the origin
                double limit = 2000.0;
                // Half of the 2000 limit on each side gives a square from -1000 to 1000 on both
                // the X and Z axes.
                double minX = -limit / 2.0;
                double maxX = limit / 2.0;
                double minZ = -limit / 2.0;
                double maxZ = limit / 2.0;

                double px = player.m_20185_();
                double pz = player.m_20189_();

                // The comparisons are strict, so a position of exactly 1000 still counts as
                // inside, while 1000.2 is out.
                boolean outOfBounds = px < minX || px > maxX || pz < minZ || pz > maxZ;

                if (outOfBounds) {
                    // 1. Message
                    player.m_5661_(
                            net.minecraft.network.chat.Component.m_130674_("§c§lTHE CHAOS BORDER REJECTS YOU!"), true);

                    // 2. Velocity push back towards the inside
                    double dirX = 0, dirZ = 0;
                    // Each axis is handled on its own. Past a corner, for example px=-1200 and
                    // pz=1300, both dirX=1.5 and dirZ=-1.5 are set.
                    if (px < minX)
                        dirX = 1.5;
                    else if (px > maxX)
                        dirX = -1.5;
                    if (pz < minZ)
                        dirZ = 1.5;
                    else if (pz > maxZ)
                        dirZ = -1.5;

                    // The direction values are passed negated, so with px=-1200 the call gets -1.5
                    // for X. An axis that is in bounds passes 0.
                    player.m_147240_(1.5, -dirX, -dirZ);

                    // 3. Status effects, once per second
                    if (player.f_19797_ % 20 == 0) {
                        // Each effect lasts 60 ticks but is reapplied every 20, so it never lapses
                        // while the player stays outside. It runs out within three seconds after
                        // they return.
                        player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                                net.minecraft.world.effect.MobEffects.f_19610_, 60, 0));
                        player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                                net.minecraft.world.effect.MobEffects.f_19615_, 60, 0));

                        // 4. Warning Sound
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                net.minecraft.sounds.SoundEvents.f_12554_, net.minecraft.sounds.SoundSource.HOSTILE,
                                1.0f, 0.5f);

                        // 5. Damage
                        player.m_6469_(player.m_269291_().m_287287_(), 4.0f);
                    }
                }
            }
        }
    }
}
