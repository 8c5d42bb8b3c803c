// Plain stand-in for Minecraft's SimpleParticleType, written from CoK Tools' callers; not the real class.
package net.minecraft.core.particles;

/** A particle with no options beyond its name. */
public class SimpleParticleType implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
