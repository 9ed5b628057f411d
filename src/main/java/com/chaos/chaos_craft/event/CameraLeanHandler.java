/*
 * Gives the client camera a feel of motion by adding small angles and a field-of-view offset. At
 * the end of each client tick, the update first saves the previous strafe roll, pitch lean, dodge
 * roll and FOV offset, then eases each value a fraction of the way toward its target. The two
 * viewport hooks blend the previous and current values by the partial tick and add the result on
 * top of the angles and FOV already computed. The dodge triggers set the dodge roll and FOV offset
 * at once, and the tick update springs both back toward zero. All state is static and shared by
 * these methods.
 */
package com.chaos.chaos_craft.event;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", value = Dist.CLIENT)
public class CameraLeanHandler {

    /**
     * Each value has a previous copy so the render hooks can blend between the last two ticks
     * rather than jump once per tick.
     */
    private static float currentRoll = 0;
    private static float prevRoll = 0;
    
    private static float currentPitchLean = 0;
    private static float prevPitchLean = 0;

    private static float dodgeRoll = 0;
    private static float prevDodgeRoll = 0;
    
    private static float fovOffset = 0;
    private static float prevFovOffset = 0;

    private static final float MAX_ROLL = 3.5f;
    private static final float MAX_PITCH_LEAN = 1.5f;
    private static final float LERP_SPEED = 0.2f;
    private static final float DODGE_ROLL_INTENSITY = 15.0f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;

        // These copies must be taken before any value is updated; taken after, previous and
        // current would match and the smoothing between ticks would be lost.
        prevRoll = currentRoll;
        prevPitchLean = currentPitchLean;
        prevDodgeRoll = dodgeRoll;
        prevFovOffset = fovOffset;

        // 1. Continuous Horizontal Strafe Lean (Roll), driven by the strafe input
        float targetRoll = -player.f_20900_ * MAX_ROLL;
        // A full strafe input of 1 gives a target of -3.5, and running raises it to -4.9.
        if (player.m_20142_()) targetRoll *= 1.4f; // More intense roll when running
        // Each tick closes a fifth of the remaining gap; going from 0 toward -4.9, the roll
        // reaches -0.98 after one tick.
        currentRoll = Mth.m_14179_(LERP_SPEED, currentRoll, targetRoll);

        // 2. Forward/Backward Pitch Lean
        float targetPitch = 0;
        if (player.f_20902_ > 0) { // Forward - Lean forward
            targetPitch = MAX_PITCH_LEAN;
        } else if (player.f_20902_ < 0) { // Backward - Lean back
            targetPitch = -MAX_PITCH_LEAN;
        }
        if (player.m_20142_()) targetPitch *= 1.5f; // Stronger lean when running
        // Pitch eases at half the roll speed; a running forward lean targets 1.5 × 1.5 = 2.25.
        currentPitchLean = Mth.m_14179_(0.1f, currentPitchLean, targetPitch);

        // 3. Dodge Roll - Quick snap
        dodgeRoll = Mth.m_14179_(0.15f, dodgeRoll, 0);
        
        // 4. FOV Punch - Springs back to 0
        fovOffset = Mth.m_14179_(0.1f, fovOffset, 0);
    }

    public static void triggerDodgeVisuals(boolean left) {
        // Left dodges tilt positive, right dodges negative; the tick update takes away 15% per
        // tick, so 15 falls to 12.75 after one tick.
        dodgeRoll = left ? DODGE_ROLL_INTENSITY : -DODGE_ROLL_INTENSITY;
        fovOffset = 8.0f;
    }

    public static void triggerPerfectDodgeVisuals(boolean left) {
        dodgeRoll = left ? 45.0f : -45.0f; // More dramatic tilt
        fovOffset = 20.0f; // More dramatic FOV punch
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        float partialTicks = (float) event.getPartialTick();
        
        // Interpolate between previous and current tick for smoothness
        float renderRoll = Mth.m_14179_(partialTicks, prevRoll, currentRoll);
        float renderPitchLean = Mth.m_14179_(partialTicks, prevPitchLean, currentPitchLean);
        float renderDodge = Mth.m_14179_(partialTicks, prevDodgeRoll, dodgeRoll);
        
        // The dodge roll is added to the strafe roll rather than replacing it, so both can show at
        // once.
        event.setRoll(event.getRoll() + renderRoll + renderDodge);
        event.setPitch(event.getPitch() + renderPitchLean);
    }

    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        float partialTicks = (float) event.getPartialTick();
        float renderFov = Mth.m_14179_(partialTicks, prevFovOffset, fovOffset);
        // The offset is added to the FOV from earlier handlers; a punch of 8 decays by 10% per
        // tick, giving 7.2 and then 6.48.
        event.setFOV(event.getFOV() + renderFov);
    }
}
