// Plain stand-in for the maker's library MultiPageWikiPage, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.wiki;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * A wiki with a home page and sub-pages. The home page draws a grid of the sub-pages; clicking a
 * cell opens that sub-page, which shows its icon and title and a "< Back" link.
 */
public class MultiPageWikiPage {
    /** One sub-page: id, title and icon (built when drawn). */
    public record SubPage(String id, Component title, Supplier<ItemStack> icon) {}

    private static final int PADDING = 4;
    private static final int HEADER_HEIGHT = 22;

    private final ModTheme theme;
    private final String homeId;
    private final List<SubPage> pages;
    private final WikiNavGrid.Style style;
    /** The open sub-page, null at home. */
    @Nullable
    private SubPage current;

    public MultiPageWikiPage(String modId, ModTheme theme, String homeId, List<SubPage> pages, WikiNavGrid.Style style) {
        this.theme = theme;
        this.homeId = homeId;
        this.pages = List.copyOf(pages);
        this.style = style;
    }

    /** Id of the page shown now (the home id at home). */
    public String currentPageId() {
        return current == null ? homeId : current.id();
    }

    public List<SubPage> pages() {
        return pages;
    }

    /** Draws the shown page; see InfoPage.render for the arguments. Returns the content height. */
    public int render(GuiGraphicsExtractor g, Font font, int contentX, int contentW, int top, int bottom,
                      int mouseXRel, int mouseYRel, int scrollOffset) {
        g.fill(contentX, top, contentX + contentW, bottom, 0xFF000000 | theme.background());
        int y0 = top - scrollOffset;
        if (current == null) {
            List<WikiNavGrid.Cell> cells = new ArrayList<>();
            for (SubPage page : pages) cells.add(new WikiNavGrid.Cell(page.title(), page.icon()));
            int h = WikiNavGrid.draw(g, font, style, cells, contentX + PADDING, y0 + PADDING,
                    contentW - 2 * PADDING, mouseXRel - PADDING, mouseYRel - PADDING);
            return h + 2 * PADDING;
        }
        int y = y0 + PADDING;
        g.renderItem(current.icon().get(), contentX + PADDING, y);
        g.drawString(font, current.title(), contentX + PADDING + 20, y + 4, theme.accent(), true);
        int backColor = isOnBack(mouseXRel, mouseYRel, font, contentW) ? 0xFFFFFF : theme.highlight();
        g.drawString(font, backLabel(), contentX + contentW - PADDING - font.width(backLabel()), y + 4, backColor, false);
        y += HEADER_HEIGHT;
        g.fill(contentX + PADDING, y - 3, contentX + contentW - PADDING, y - 2, 0xFF000000 | theme.accent());
        return y - y0 + PADDING;
    }

    /** Handles a click at screen position (mx, my); true when it opened or left a page. */
    public boolean mouseClicked(int contentX, int contentW, int top, int bottom, double mx, double my, int scrollOffset) {
        if (my < top || my >= bottom || mx < contentX || mx >= contentX + contentW) return false;
        double xRel = mx - contentX;
        double yRel = my - top + scrollOffset;
        if (current == null) {
            int index = WikiNavGrid.indexAt(style, pages.size(), contentW - 2 * PADDING, xRel - PADDING, yRel - PADDING);
            if (index < 0) return false;
            current = pages.get(index);
            return true;
        }
        if (isOnBack(xRel, yRel, net.minecraft.client.Minecraft.getInstance().font, contentW)) {
            goBack();
            return true;
        }
        return false;
    }

    public boolean isAtTopLevel() {
        return current == null;
    }

    public void goBack() {
        current = null;
    }

    /** Closing the info screen returns to the home page for the next opening. */
    public void onClosed() {
        current = null;
    }

    private static Component backLabel() {
        return Component.literal("< Back");
    }

    private boolean isOnBack(double xRel, double yRel, Font font, int contentW) {
        int w = font.width(backLabel());
        int x = contentW - PADDING - w;
        int y = PADDING + 4;
        return xRel >= x && xRel < x + w && yRel >= y && yRel < y + font.lineHeight;
    }
}
