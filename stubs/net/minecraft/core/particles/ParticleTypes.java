// Stand-in for Minecraft 1.20.1's ParticleTypes: only the particles this mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123795_ = new SimpleParticleType("bubble"); // BUBBLE
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("cloud"); // CLOUD
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit"); // CRIT
    public static final SimpleParticleType f_123799_ = new SimpleParticleType("dragon_breath"); // DRAGON_BREATH
    public static final SimpleParticleType f_123786_ = new SimpleParticleType("dripping_obsidian_tear"); // DRIPPING_OBSIDIAN_TEAR
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark"); // ELECTRIC_SPARK
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("explosion_emitter"); // EXPLOSION_EMITTER
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame"); // FLAME
    public static final SimpleParticleType f_123747_ = new SimpleParticleType("flash"); // FLASH
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("large_smoke"); // LARGE_SMOKE
    public static final SimpleParticleType f_123756_ = new SimpleParticleType("lava"); // LAVA
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal"); // PORTAL
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("reverse_portal"); // REVERSE_PORTAL
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke"); // SMOKE
    public static final SimpleParticleType f_235902_ = new SimpleParticleType("sonic_boom"); // SONIC_BOOM
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame"); // SOUL_FIRE_FLAME
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("splash"); // SPLASH
    public static final SimpleParticleType f_123765_ = new SimpleParticleType("squid_ink"); // SQUID_INK
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("sweep_attack"); // SWEEP_ATTACK
}
