// Plain stand-in for Minecraft's AbstractContainerScreen, written from CoK Tools' callers; not the real class.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** A screen for a menu: a background image centred on the screen, slots and two labels. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private static final int LABEL_COLOR = 0x404040;

    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth;
    protected int imageHeight;
    protected int leftPos;
    protected int topPos;
    protected int titleLabelX;
    protected int titleLabelY;
    protected int inventoryLabelX;
    protected int inventoryLabelY;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title, int imageWidth, int imageHeight) {
        super(title);
        this.menu = menu;
        // The playerInventory argument is ignored here and the label is always the literal text
        // "Inventory", unlike Minecraft, which uses the inventory's translatable display name.
        this.playerInventoryTitle = Component.literal("Inventory");
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.titleLabelX = 8;
        this.titleLabelY = 6;
        this.inventoryLabelX = 8;
        this.inventoryLabelY = imageHeight - 94;
    }

    public T getMenu() {
        return menu;
    }

    public int getLeftPos() {
        return leftPos;
    }

    public int getTopPos() {
        return topPos;
    }

    @Override
    protected void init() {
        this.leftPos = (this.width - this.imageWidth) / 2;
        this.topPos = (this.height - this.imageHeight) / 2;
    }

    /** Background first, then the slots' items, then the labels. */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBackground(graphics, mouseX, mouseY, partialTick);
        for (Slot slot : menu.slots) {
            graphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
        }
        extractLabels(graphics, mouseX, mouseY);
    }

    public abstract void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, leftPos + titleLabelX, topPos + titleLabelY, LABEL_COLOR, false);
        graphics.drawString(font, playerInventoryTitle, leftPos + inventoryLabelX, topPos + inventoryLabelY, LABEL_COLOR, false);
    }

    /** Index in menu.slots of the slot under a screen position, or -1. */
    public int slotIndexAt(double mouseX, double mouseY) {
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.slots.get(i);
            int sx = leftPos + slot.x, sy = topPos + slot.y;
            if (mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17) return i;
        }
        return -1;
    }
}
