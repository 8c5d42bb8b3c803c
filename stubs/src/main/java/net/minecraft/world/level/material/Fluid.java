// Plain stand-in for Minecraft's Fluid, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.material;

/** A fluid kind. */
public class Fluid {
    private final String name;

    public Fluid(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
