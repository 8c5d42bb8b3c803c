// Plain stand-in for Minecraft's TooltipFlag, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

/** Whether a tooltip is shown in advanced (F3+H) form. */
public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
