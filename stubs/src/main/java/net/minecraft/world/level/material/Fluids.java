// Plain stand-in for Minecraft's Fluids, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.material;

/** The fluid kinds. */
public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty");
    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava");

    private Fluids() {
    }
}
