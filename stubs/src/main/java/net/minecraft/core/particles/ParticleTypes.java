// Plain stand-in for Minecraft's ParticleTypes, written from CoK Tools' callers; not the real class.
package net.minecraft.core.particles;

/** The particle kinds the callers name. */
public final class ParticleTypes {
    public static final SimpleParticleType HEART = new SimpleParticleType("heart");

    private ParticleTypes() {
    }
}
