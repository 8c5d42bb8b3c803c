// Plain stand-in for the maker's library WikiNavGrid, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.wiki;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * A grid of navigation cells (icon + label), two columns when the content is wide enough.
 * Positions here are relative to the content's top-left corner.
 */
public final class WikiNavGrid {
    /** Gap between cells, in pixels. */
    private static final int GAP = 4;
    /** Content narrower than this gets one column. */
    private static final int TWO_COLUMN_WIDTH = 200;

    /**
     * Look of the grid: icon box size, x offset of the label from the cell's left edge, cell
     * height, and colours "#RRGGBB" for labels, the frame under the mouse and the idle frame.
     */
    public record Style(int iconSize, int labelOffset, int cellHeight,
                        String labelColor, String hoverColor, String borderColor) {
        public int label() {
            return parseColor(labelColor);
        }

        public int hover() {
            return parseColor(hoverColor);
        }

        public int border() {
            return parseColor(borderColor);
        }
    }

    /** One cell. */
    public record Cell(Component label, Supplier<ItemStack> icon) {}

    private WikiNavGrid() {}

    public static int columns(int contentW) {
        return contentW >= TWO_COLUMN_WIDTH ? 2 : 1;
    }

    public static int cellWidth(int contentW) {
        int cols = columns(contentW);
        return (contentW - GAP * (cols - 1)) / cols;
    }

    /** Height of a grid of count cells. */
    public static int height(Style style, int count, int contentW) {
        int rows = (count + columns(contentW) - 1) / columns(contentW);
        return rows == 0 ? 0 : rows * style.cellHeight() + (rows - 1) * GAP;
    }

    /** Draws the grid at (x, y) on screen; mouse is relative to (x, y). Returns the grid height. */
    public static int draw(GuiGraphicsExtractor g, Font font, Style style, List<Cell> cells,
                           int x, int y, int contentW, int mouseXRel, int mouseYRel) {
        int hovered = indexAt(style, cells.size(), contentW, mouseXRel, mouseYRel);
        int cols = columns(contentW);
        int cw = cellWidth(contentW);
        for (int i = 0; i < cells.size(); i++) {
            int cx = x + (i % cols) * (cw + GAP);
            int cy = y + (i / cols) * (style.cellHeight() + GAP);
            int frame = 0xFF000000 | (i == hovered ? style.hover() : style.border());
            // One-pixel frame.
            g.fill(cx, cy, cx + cw, cy + 1, frame);
            g.fill(cx, cy + style.cellHeight() - 1, cx + cw, cy + style.cellHeight(), frame);
            g.fill(cx, cy, cx + 1, cy + style.cellHeight(), frame);
            g.fill(cx + cw - 1, cy, cx + cw, cy + style.cellHeight(), frame);
            Cell cell = cells.get(i);
            int iconX = cx + 2 + (style.iconSize() - 16) / 2;
            int iconY = cy + (style.cellHeight() - 16) / 2;
            g.renderItem(cell.icon().get(), iconX, iconY);
            g.drawString(font, cell.label(), cx + 2 + style.labelOffset(),
                    cy + (style.cellHeight() - font.lineHeight) / 2, style.label(), false);
        }
        return height(style, cells.size(), contentW);
    }

    /** Index of the cell at a position relative to the grid's top-left, or -1. */
    public static int indexAt(Style style, int count, int contentW, double xRel, double yRel) {
        if (xRel < 0 || yRel < 0) return -1;
        int cols = columns(contentW);
        int cw = cellWidth(contentW);
        int col = (int) (xRel / (cw + GAP));
        int row = (int) (yRel / (style.cellHeight() + GAP));
        if (col >= cols) return -1;
        // Clicks in the gaps between cells hit nothing.
        if (xRel - col * (cw + GAP) >= cw || yRel - row * (style.cellHeight() + GAP) >= style.cellHeight()) return -1;
        int index = row * cols + col;
        return index < count ? index : -1;
    }

    /** Parses "#RRGGBB" (or "RRGGBB") to 0xRRGGBB. */
    public static int parseColor(String color) {
        String hex = color.startsWith("#") ? color.substring(1) : color;
        return Integer.parseInt(hex, 16) & 0xFFFFFF;
    }
}
