// Plain stand-in for Minecraft's Potions, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

/** The potion types the callers name. */
public final class Potions {
    /** A water bottle's contents. */
    public static final Holder<Potion> WATER = Holder.direct(new Potion("water"));

    private Potions() {
    }
}
