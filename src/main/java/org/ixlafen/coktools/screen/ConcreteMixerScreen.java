/*
 * Draws the concrete mixer's container screen on a 256×256 background, with two progress overlays
 * read from the menu each frame. renderBg centers the background, then renderLabels draws the
 * labels and both overlays in coordinates relative to that background. The water drop fills upward
 * while the menu reports it is lit, and the arrow grows to the right with burn progress. The title
 * shown is always the fixed text, whatever the caller passes.
 */
package org.ixlafen.coktools.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.ixlafen.coktools.menu.ConcreteMixerMenu;

public class ConcreteMixerScreen extends AbstractContainerScreen<ConcreteMixerMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer.png");
    private static final ResourceLocation WATER_DROP_TEXTURE = ResourceLocation.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_water_drop.png");
    private static final ResourceLocation ARROW_TEXTURE = ResourceLocation.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_arrow.png");
    
    /**
     * renderBg also passes these as the texture's own size, so the whole PNG is drawn at 1:1
     * scale.
     */
    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_HEIGHT = 256;

    private static final int INVENTORY_LABEL_X = 39;
    private static final int INVENTORY_LABEL_Y = 124;
    private static final int TITLE_LABEL_X = 39;
    private static final int TITLE_LABEL_Y = 28;
    private static final String SCREEN_TITLE = "CONCRETE MIXER";
    
    // Water drop animation constants
    private static final int WATER_DROP_X = 63; // Leftmost pixel
    private static final int WATER_DROP_Y = 64; // Top pixel
    /**
     * The drop is square and its visible height is litProgress, so the menu is expected to report
     * values in 0..25.
     */
    private static final int WATER_DROP_SIZE = 25; // 25x25 texture
    
    // Arrow animation constants
    private static final int ARROW_X = 128; // Left edge
    private static final int ARROW_Y = 73; // Top-left start point
    private static final int ARROW_WIDTH = 24; // Width when full
    /**
     * The arrow's drawn width is burnProgress pixels, so the menu is expected to scale burn
     * progress to 0..24.
     */
    private static final int ARROW_HEIGHT = 16; // Height of arrow part only

    public ConcreteMixerScreen(ConcreteMixerMenu menu, Inventory playerInventory, Component title) {
        // The title argument is ignored in favor of the literal SCREEN_TITLE.
        super(menu, playerInventory, Component.literal(SCREEN_TITLE));
        this.imageHeight = IMAGE_HEIGHT;
        this.imageWidth = IMAGE_WIDTH;
        this.inventoryLabelX = INVENTORY_LABEL_X;
        this.inventoryLabelY = INVENTORY_LABEL_Y;
        this.titleLabelX = TITLE_LABEL_X;
        this.titleLabelY = TITLE_LABEL_Y;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // super.render draws the background first, then slots and labels, then the tooltip comes on
        // top, so each layer draws over the one before.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centers the image: on a 480×270 scaled window, xOffset = (480-256)/2 = 112 and yOffset =
        // (270-256)/2 = 7; a window smaller than 256 gives a negative offset.
        int xOffset = (this.width - this.imageWidth) / 2;
        int yOffset = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(RenderType::guiTextured, TEXTURE, xOffset, yOffset, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
    }
    
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The parent class translates the pose to the GUI's top-left corner before calling this
        // method, so the constant positions below are relative to the background, not the window.
        super.renderLabels(guiGraphics, mouseX, mouseY);
        
        // Render water drop animation only when furnace is lit; it fills from the bottom up
        if (menu.isLit()) {
            int litProgress = menu.getLitProgress();
            if (litProgress > 0) {
                // Crops from the top: with litProgress 10 it draws at y = 64+25-10 = 79 and copies
                // texture rows 15..24, so the drop's bottom edge stays at y 89 while its top
                // rises.
                guiGraphics.blit(RenderType::guiTextured, WATER_DROP_TEXTURE, WATER_DROP_X, WATER_DROP_Y + WATER_DROP_SIZE - litProgress, 0, WATER_DROP_SIZE - litProgress, WATER_DROP_SIZE, litProgress, WATER_DROP_SIZE, WATER_DROP_SIZE);
            }
        }
        
        // Render arrow animation based on burn progress
        int burnProgress = menu.getBurnProgress();
        if (burnProgress > 0) {
            // Reveals the arrow from its left edge: burnProgress 12 copies the left 12 of its 24
            // columns at the full 16-pixel height.
            guiGraphics.blit(RenderType::guiTextured, ARROW_TEXTURE, ARROW_X, ARROW_Y, 0, 0, burnProgress, ARROW_HEIGHT, ARROW_WIDTH, ARROW_HEIGHT);
        }
    }
}
