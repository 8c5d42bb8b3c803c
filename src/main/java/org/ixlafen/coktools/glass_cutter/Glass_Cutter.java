package org.ixlafen.coktools.glass_cutter;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

/**
 * Glass cutter item. It only carries its tier; the breaking itself is done by
 * GlassCutterFabricEvents and GlassCutterInteractions, which check for this class.
 */
public class Glass_Cutter extends Item {
    /**
     * Kept as the very instance from Glass_CutterTiers, since the budding amethyst rule compares
     * tiers by identity.
     */
    private final ToolMaterial toolMaterial;

    public Glass_Cutter(ToolMaterial tier, Item.Properties properties) {
        super(properties);
        this.toolMaterial = tier;
    }

    public ToolMaterial getToolMaterial() {
        return this.toolMaterial;
    }
}
