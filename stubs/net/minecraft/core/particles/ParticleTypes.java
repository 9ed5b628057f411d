// Stand-in for Minecraft 1.20.1's ParticleTypes: only the particles this mod uses.
package net.minecraft.core.particles;

/**
 * Each entry is a bare object with no registry id or settings, told apart only by identity,
 * whereas Minecraft registers every particle type under its own id.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123795_ = new SimpleParticleType(); // BUBBLE
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(); // CLOUD
    public static final SimpleParticleType f_123797_ = new SimpleParticleType(); // CRIT
    public static final SimpleParticleType f_123799_ = new SimpleParticleType(); // DRAGON_BREATH
    public static final SimpleParticleType f_123786_ = new SimpleParticleType(); // DRIPPING_OBSIDIAN_TEAR
    public static final SimpleParticleType f_175830_ = new SimpleParticleType(); // ELECTRIC_SPARK
    public static final SimpleParticleType f_123812_ = new SimpleParticleType(); // EXPLOSION_EMITTER
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(); // FLAME
    public static final SimpleParticleType f_123747_ = new SimpleParticleType(); // FLASH
    public static final SimpleParticleType f_123755_ = new SimpleParticleType(); // LARGE_SMOKE
    public static final SimpleParticleType f_123756_ = new SimpleParticleType(); // LAVA
    public static final SimpleParticleType f_123760_ = new SimpleParticleType(); // PORTAL
    public static final SimpleParticleType f_123789_ = new SimpleParticleType(); // REVERSE_PORTAL
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(); // SMOKE
    public static final SimpleParticleType f_235902_ = new SimpleParticleType(); // SONIC_BOOM
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(); // SOUL_FIRE_FLAME
    public static final SimpleParticleType f_123769_ = new SimpleParticleType(); // SPLASH
    public static final SimpleParticleType f_123765_ = new SimpleParticleType(); // SQUID_INK
    public static final SimpleParticleType f_123766_ = new SimpleParticleType(); // SWEEP_ATTACK
}
