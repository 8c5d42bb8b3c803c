/*
 * Diamond hammer subclass that adds nothing, passing material and properties straight to
 * Hammer_3x3x1.
 */
package org.ixlafen.coktools.hammer_3x3x1;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class Diamond_3x3x1_Hammer extends Hammer_3x3x1 {
    public Diamond_3x3x1_Hammer(ToolMaterial toolMaterial, Item.Properties properties) {
        super(toolMaterial, properties);
    }
}
