// Plain stand-in for Minecraft's ParticleOptions, written from CoK Tools' callers; not the real class.
package net.minecraft.core.particles;

/** A particle kind with its options. */
public interface ParticleOptions {
    String getName();
}
