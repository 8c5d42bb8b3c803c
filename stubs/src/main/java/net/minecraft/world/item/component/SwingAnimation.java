// Plain stand-in for Minecraft's SwingAnimation, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.component;

/** How an arm swing looks: its length in ticks. */
public record SwingAnimation(int duration) {
    public static final SwingAnimation DEFAULT = new SwingAnimation(6);
}
