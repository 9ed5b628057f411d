// Stand-in for Minecraft 1.20.1's MobEffects: only the effects this mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect("blindness"); // BLINDNESS
    public static final MobEffect f_216964_ = new MobEffect("darkness"); // DARKNESS
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance"); // FIRE_RESISTANCE
    public static final MobEffect f_19619_ = new MobEffect("glowing"); // GLOWING
    public static final MobEffect f_19620_ = new MobEffect("levitation"); // LEVITATION
    public static final MobEffect f_19597_ = new MobEffect("movement_slowdown"); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19614_ = new MobEffect("poison"); // POISON
    public static final MobEffect f_19591_ = new MobEffect("slow_falling"); // SLOW_FALLING
    public static final MobEffect f_19613_ = new MobEffect("weakness"); // WEAKNESS
    public static final MobEffect f_19615_ = new MobEffect("wither"); // WITHER
}
