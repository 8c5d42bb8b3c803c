// Plain stand-in for the maker's library SharedPanelOverlay, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.panel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.ixlafen.library.infoscreen.InfoModEntry;
import org.ixlafen.library.infoscreen.InfoScreenRegistry;

/**
 * The panel all the maker's mods share: one strip listing every registered info entry. Several
 * mods call registerOnce; only the first call installs it.
 */
public final class SharedPanelOverlay {
    private static boolean registered;
    private static int calls;

    private SharedPanelOverlay() {}

    public static void registerOnce() {
        calls++;
        if (registered) return;
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }

    /** How many times registerOnce was called (the panel is installed once whatever this is). */
    public static int registerCalls() {
        return calls;
    }

    /** Draws the panel at (x, y): one row per info entry with its icon and name; nothing if not registered. */
    public static void extract(GuiGraphicsExtractor g, int x, int y) {
        if (!registered) return;
        var entries = InfoScreenRegistry.entries();
        var font = Minecraft.getInstance().font;
        int width = 24;
        for (InfoModEntry entry : entries) width = Math.max(width, 24 + font.width(entry.displayName()));
        g.fill(x, y, x + width + 4, y + 4 + entries.size() * 18, 0xC0101010);
        int row = y + 2;
        for (InfoModEntry entry : entries) {
            g.renderItem(entry.icon().get(), x + 2, row);
            g.drawString(font, entry.displayName(), x + 22, row + 4, 0xFFFFFF, true);
            row += 18;
        }
    }
}
