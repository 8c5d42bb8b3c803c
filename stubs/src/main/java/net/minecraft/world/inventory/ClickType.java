// Plain stand-in for Minecraft's ClickType, written from CoK Tools' callers; not the real class.
package net.minecraft.world.inventory;

/** How a menu slot is clicked. */
public enum ClickType {
    /** Left (button 0) or right (button 1) click: pick up, place or swap with the carried stack. */
    PICKUP,
    /** Shift-click: quickMoveStack. */
    QUICK_MOVE,
    /** Number key: swap with hotbar slot "button". */
    SWAP,
    /** Drop key: throw one (button 0) or the whole stack (button 1). */
    THROW
}
