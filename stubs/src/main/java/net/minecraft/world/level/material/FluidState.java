// Plain stand-in for Minecraft's FluidState, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.material;

/** The fluid in a block space: a kind and whether it is a source. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState(Fluids.EMPTY, false);

    private final Fluid type;
    private final boolean source;

    public FluidState(Fluid type, boolean source) {
        this.type = type;
        this.source = source;
    }

    public static FluidState source(Fluid fluid) {
        return new FluidState(fluid, true);
    }

    public Fluid getType() {
        return type;
    }

    public boolean is(Fluid fluid) {
        return type == fluid;
    }

    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }

    public boolean isSource() {
        return source && !isEmpty();
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : type + (source ? " source" : " flowing");
    }
}
