// Plain stand-in for Minecraft's GuiGraphicsExtractor, written from CoK Tools' callers; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** Records everything drawn on it (blits, text, fills, items) as a readable list of entries. */
public class GuiGraphicsExtractor {
    /** One drawing operation. */
    public record Entry(String kind, int x, int y, int width, int height, String detail) {
        @Override
        public String toString() {
            return String.format("%-5s (%d,%d) %dx%d %s", kind, x, y, width, height, detail);
        }
    }

    private final int guiWidth;
    private final int guiHeight;
    private final List<Entry> entries = new ArrayList<>();

    public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public int guiHeight() {
        return guiHeight;
    }

    public List<Entry> entries() {
        return entries;
    }

    /** Draws the w x h region at (u, v) of a texW x texH texture at (x, y). */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
        entries.add(new Entry("blit", x, y, width, height, String.format("%s uv=(%d,%d) tex=%dx%d [%s]",
                texture, (int) u, (int) v, textureWidth, textureHeight, pipeline)));
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        entries.add(new Entry("text", x, y, font.width(text), font.lineHeight,
                String.format("\"%s\" #%06X%s", text, color & 0xFFFFFF, shadow ? " shadow" : "")));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawString(font, text.getString(), x, y, color, shadow);
    }

    /** Fills the rectangle from (x1, y1) inclusive to (x2, y2) exclusive with an ARGB colour. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2);
        entries.add(new Entry("fill", minX, minY, Math.abs(x2 - x1), Math.abs(y2 - y1),
                String.format("#%08X", color)));
    }

    /** Draws a 16x16 item icon with its count. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        entries.add(new Entry("item", x, y, 16, 16,
                BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount()));
    }
}
