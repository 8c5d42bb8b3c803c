// Plain stand-in for Minecraft's Potion, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.alchemy;

/** A potion type, known by name. */
public final class Potion {
    private final String name;

    public Potion(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
