// Stand-in for Minecraft 1.20.1's SimpleParticleType: a particle, told apart by identity.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
