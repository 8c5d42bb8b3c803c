// Plain stand-in for the maker's library info screen, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.infoscreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/**
 * The info screen: a list of the registered mods on the left, the selected mod's page on the
 * right. back() goes back inside the page, or closes the screen at the page's top level.
 */
public class InfoScreen extends Screen {
    private static final int SIDEBAR_WIDTH = 110;
    private static final int ROW_HEIGHT = 20;
    private static final int MARGIN = 8;

    private int selected;
    private int scrollOffset;

    public InfoScreen() {
        super(Component.literal("CoK Mods Info"));
    }

    @Nullable
    public InfoModEntry selectedEntry() {
        List<InfoModEntry> entries = InfoScreenRegistry.entries();
        return selected < entries.size() ? entries.get(selected) : null;
    }

    private int contentX() {
        return MARGIN + SIDEBAR_WIDTH + MARGIN;
    }

    private int contentW() {
        return width - contentX() - MARGIN;
    }

    private int top() {
        return MARGIN + 14;
    }

    private int bottom() {
        return height - MARGIN;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        g.drawString(font, title, MARGIN, MARGIN, 0xFFFFFF, true);
        List<InfoModEntry> entries = InfoScreenRegistry.entries();
        for (int i = 0; i < entries.size(); i++) {
            InfoModEntry entry = entries.get(i);
            int y = top() + i * ROW_HEIGHT;
            if (i == selected) g.fill(MARGIN, y, MARGIN + SIDEBAR_WIDTH, y + ROW_HEIGHT, 0x80FFFFFF);
            g.renderItem(entry.icon().get(), MARGIN + 2, y + 2);
            g.drawString(font, entry.displayName(), MARGIN + 22, y + 6, 0xFFFFFF, false);
        }
        InfoModEntry entry = selectedEntry();
        if (entry != null) {
            entry.page().render(g, font, contentX(), contentW(), top(), bottom(),
                    mouseX - contentX(), mouseY - top() + scrollOffset, scrollOffset);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        List<InfoModEntry> entries = InfoScreenRegistry.entries();
        if (mouseX >= MARGIN && mouseX < MARGIN + SIDEBAR_WIDTH && mouseY >= top()) {
            int row = (int) ((mouseY - top()) / ROW_HEIGHT);
            if (row < entries.size()) {
                if (row != selected) {
                    InfoModEntry old = selectedEntry();
                    if (old != null) old.page().onClosed();
                    selected = row;
                    scrollOffset = 0;
                }
                return true;
            }
            return false;
        }
        InfoModEntry entry = selectedEntry();
        return entry != null && entry.page().mouseClicked(contentX(), contentW(), top(), bottom(), mouseX, mouseY, scrollOffset);
    }

    /** Back: inside the page if it is deeper than its top level, else closes the screen. */
    public void back() {
        InfoModEntry entry = selectedEntry();
        if (entry != null && !entry.page().isAtTopLevel()) {
            entry.page().goBack();
        } else {
            Minecraft.getInstance().setScreen(null);
        }
    }

    @Override
    public void removed() {
        InfoModEntry entry = selectedEntry();
        if (entry != null) entry.page().onClosed();
    }
}
