// Plain stand-in for the maker's library InfoPage, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.infoscreen;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * A mod's page inside the info screen. The content area spans x in [contentX, contentX + contentW)
 * and y in [top, bottom); scrollOffset pixels of the content are scrolled out at the top.
 */
public interface InfoPage {
    /**
     * Draws the page; mouseXRel/mouseYRel are the mouse position relative to the content's
     * top-left corner (contentX, top - scrollOffset). Returns the content height in pixels.
     */
    int render(GuiGraphicsExtractor g, Font font, int contentX, int contentW, int top, int bottom,
               int mouseXRel, int mouseYRel, int scrollOffset);

    /** A click at screen position (mx, my); true when the page used it. */
    boolean mouseClicked(int contentX, int contentW, int top, int bottom, double mx, double my, int scrollOffset);

    /** True when the page shows its first level, so "back" closes the info screen. */
    boolean isAtTopLevel();

    void goBack();

    void onClosed();
}
