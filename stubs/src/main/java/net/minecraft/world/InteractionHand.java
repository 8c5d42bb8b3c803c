// Plain stand-in for Minecraft's InteractionHand, written from CoK Tools' callers; not the real class.
package net.minecraft.world;

/** Which hand is used. */
public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
