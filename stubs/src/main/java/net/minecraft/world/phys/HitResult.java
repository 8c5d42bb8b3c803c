// Plain stand-in for Minecraft's HitResult, written from CoK Tools' callers; not the real class.
package net.minecraft.world.phys;

/** What a ray hit. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public abstract Type getType();

    /** Hit kinds. */
    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
