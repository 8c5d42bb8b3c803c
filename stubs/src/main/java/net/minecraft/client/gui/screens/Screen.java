// Plain stand-in for Minecraft's Screen, written from CoK Tools' callers; not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** A GUI screen of a given size that draws itself into a GuiGraphicsExtractor. */
public abstract class Screen {
    protected final Component title;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Called when the screen is shown or the window is resized. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.font = Minecraft.getInstance().font;
        init();
    }

    protected void init() {}

    /** Draws the whole screen for one frame. */
    public abstract void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

    /** A mouse click at screen position (mouseX, mouseY); true when the screen used it. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public void removed() {}
}
