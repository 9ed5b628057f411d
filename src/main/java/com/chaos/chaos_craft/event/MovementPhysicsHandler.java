/*
 * At the end of each server player tick, adjusts the player's movement in four steps, always run
 * in this order. First it damps or boosts horizontal motion on ground, depending on input and the
 * block below. Then it applies a slight horizontal multiplier in the air. The last two steps keep
 * a coyote counter and give a short upward push while the player rises. Both counters live in the
 * player's persistent data: chaos_craft_coyote_ticks is set to 5 on ground and counts down in the
 * air, and chaos_craft_jump_ticks is reset to 0 on ground and allows at most 3 pushes per airborne
 * stretch. Each step reads the motion afresh, so later steps see the changes made by earlier ones.
 */
package com.chaos.chaos_craft.event;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class MovementPhysicsHandler {

    private static final String TAG_COYOTE_TIME = "chaos_craft_coyote_ticks";
    private static final String TAG_JUMP_TICKS = "chaos_craft_jump_ticks";
    private static final int MAX_COYOTE_TICKS = 5;
    private static final int VARIABLE_JUMP_TICKS = 3;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, so the adjustments run once per tick, after the player's own
        // update.
        if (event.phase != TickEvent.Phase.END)
            return;
        // Client-side players are skipped, so the motion changes and counters exist only on the
        // server.
        if (!(event.player instanceof ServerPlayer player))
            return;

        handleInertia(player);
        handleAirSmoothness(player);
        handleCoyoteTime(player);
        handleVariableJump(player);
    }

    private static void handleInertia(ServerPlayer player) {
        if (player.m_20096_()) {
            BlockPos posBelow = java.util.Objects
                    .requireNonNull(player.m_20183_().m_7495_());
            BlockState stateBelow = player.m_9236_().m_8055_(posBelow);
            boolean isOnIce = stateBelow.m_60713_(Blocks.f_50126_) ||
                    stateBelow.m_60713_(Blocks.f_50354_) ||
                    stateBelow.m_60713_(Blocks.f_50568_);

            // When f_20900_ and f_20902_ are both zero the motion is damped; when either is
            // nonzero the boost branch runs.
            if (player.f_20900_ == 0 && player.f_20902_ == 0) {
                Vec3 velocity = java.util.Objects.requireNonNull(player.m_20184_());
                if (velocity.m_165925_() > 0.001) {
                    // On the three blocks checked the factor is 0.99, elsewhere it is 0.9. A
                    // horizontal value of 0.5 falls to about 0.33 after four ticks at 0.9 (0.9^4 ≈
                    // 0.656), but only to about 0.48 at 0.99.
                    double damping = isOnIce ? 0.99 : 0.9;
                    player.m_20256_(java.util.Objects.requireNonNull(velocity.m_82542_(damping, 1, damping)));
                }
            } else {
                // Acceleration (Slick Grip)
                // Boost slow movement when not on ice
                Vec3 v = java.util.Objects.requireNonNull(player.m_20184_());
                // The 1.05 factor applies only when m_165925_() is below 0.05 and the player is
                // not on any of the three blocks.
                if (v.m_165925_() < 0.05 && !isOnIce) {
                    player.m_20256_(java.util.Objects.requireNonNull(v.m_82490_(1.05)));
                }
            }
        }
    }

    private static void handleAirSmoothness(ServerPlayer player) {
        if (!player.m_20096_()) {
            Vec3 v = java.util.Objects.requireNonNull(player.m_20184_());
            if (v.m_165925_() > 0.01) {
                // Slight horizontal boost while airborne
                player.m_20334_(v.f_82479_ * 1.005, v.f_82480_, v.f_82481_ * 1.005);
            }
        }
    }

    private static void handleCoyoteTime(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();

        if (player.m_20096_()) {
            data.m_128405_(TAG_COYOTE_TIME, MAX_COYOTE_TICKS);
        } else {
            int ticks = data.m_128451_(TAG_COYOTE_TIME);
            if (ticks > 0) {
                data.m_128405_(TAG_COYOTE_TIME, ticks - 1);
            }
        }
    }

    private static void handleVariableJump(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();

        // Each tick in the air with a positive vertical component adds 0.05, at most 3 times, so
        // 0.15 in total until the player is on ground again. A tick in the air with a non-positive
        // value leaves the counter unchanged.
        if (!player.m_20096_() && player.m_20184_().f_82480_ > 0) {
            int usedTicks = data.m_128451_(TAG_JUMP_TICKS);
            if (usedTicks < VARIABLE_JUMP_TICKS) {
                Vec3 velocity = java.util.Objects.requireNonNull(player.m_20184_());
                player.m_20256_(java.util.Objects.requireNonNull(velocity.m_82520_(0, 0.05, 0)));
                data.m_128405_(TAG_JUMP_TICKS, usedTicks + 1);
            }
        } else if (player.m_20096_()) {
            data.m_128405_(TAG_JUMP_TICKS, 0);
        }
    }
}
