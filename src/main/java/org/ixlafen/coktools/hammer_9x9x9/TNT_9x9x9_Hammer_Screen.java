/*
 * Client screen for Hammer9x9x9Menu that draws one 256 by 256 texture as its background and places
 * the title and inventory labels at fixed pixel offsets. The constructor ignores the title it is
 * given and always shows the fixed fuel-input text.
 */
package org.ixlafen.coktools.hammer_9x9x9;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class TNT_9x9x9_Hammer_Screen extends AbstractContainerScreen<Hammer9x9x9Menu> {
    private static final int GUI_WIDTH = 256;
    private static final int GUI_HEIGHT = 256;
    /**
     * Draws the texture three pixels above topPos while slots and labels stay positioned from
     * topPos itself.
     */
    private static final int GUI_Y_OFFSET = -3;
    private static final Component TITLE_TEXT = Component.literal("FUEL INPUT (TNT)");

    private static final int TITLE_COLOR = 0x404040;
    private static final int INV_LABEL_COLOR = 0x404040;

    /**
     * Label positions are pixel offsets from the screen's left and top edges.
     */
    private static final int TITLE_X = 43;
    private static final int TITLE_Y = 133;
    private static final int INV_LABEL_X = 39;
    private static final int INV_LABEL_Y = 156;

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("coktools", "textures/gui/hammer_9x9x9.png");

    public TNT_9x9x9_Hammer_Screen(Hammer9x9x9Menu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, TITLE_TEXT, GUI_WIDTH, GUI_HEIGHT);

        this.titleLabelX = TITLE_X;
        this.titleLabelY = TITLE_Y;
        this.inventoryLabelX = INV_LABEL_X;
        this.inventoryLabelY = INV_LABEL_Y;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The source size equals the texture size, so the whole 256 by 256 image is drawn at one
        // pixel per texel.
        guiGraphics.blit(
                RenderPipelines.GUI_TEXTURED,
                TEXTURE,
                leftPos,
                topPos + GUI_Y_OFFSET,
                0.0F,
                0.0F,
                imageWidth,
                imageHeight,
                imageWidth,
                imageHeight
        );
    }
}
