// Stand-in for Minecraft's ParticleTypes: the particles that the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType POOF = new SimpleParticleType("poof");
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = new SimpleParticleType("campfire_cosy_smoke");
}
