// Stand-in for Minecraft 1.20.1's MobEffects: only the effects this mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect(); // BLINDNESS
    public static final MobEffect f_216964_ = new MobEffect(); // DARKNESS
    public static final MobEffect f_19607_ = new MobEffect(); // FIRE_RESISTANCE
    public static final MobEffect f_19619_ = new MobEffect(); // GLOWING
    public static final MobEffect f_19620_ = new MobEffect(); // LEVITATION
    public static final MobEffect f_19597_ = new MobEffect(); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19614_ = new MobEffect(); // POISON
    public static final MobEffect f_19591_ = new MobEffect(); // SLOW_FALLING
    public static final MobEffect f_19613_ = new MobEffect(); // WEAKNESS
    public static final MobEffect f_19615_ = new MobEffect(); // WITHER
}
