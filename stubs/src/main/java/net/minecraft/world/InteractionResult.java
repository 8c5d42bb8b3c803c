// Plain stand-in for Minecraft's InteractionResult, written from CoK Tools' callers; not the real class.
package net.minecraft.world;

/** The outcome of using an item or block. */
public enum InteractionResult {
    SUCCESS,
    PASS;

    /** Whether the use did something (the hand swings). */
    public boolean consumesAction() {
        return this == SUCCESS;
    }
}
