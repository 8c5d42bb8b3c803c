// Plain stand-in for Minecraft's ClipContext, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another, and which blocks and fluids stop it. */
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    public Block blockMode() {
        return block;
    }

    public Fluid fluidMode() {
        return fluid;
    }

    /** Which block shapes count: OUTLINE = every non-air block; COLLIDER = blocks with collision. */
    public enum Block {
        COLLIDER, OUTLINE
    }

    /** Whether fluid blocks stop the ray: NONE = never, ANY = always. */
    public enum Fluid {
        NONE, ANY
    }
}
