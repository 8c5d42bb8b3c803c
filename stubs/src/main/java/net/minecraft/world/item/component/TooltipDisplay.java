// Plain stand-in for Minecraft's TooltipDisplay, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.component;

/** Which tooltip parts are shown; here always all of them. */
public final class TooltipDisplay {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();

    private TooltipDisplay() {
    }
}
