/*
 * Diamond subclass of Hammer_3x3x3 that only forwards its tool material and item properties to the
 * superclass constructor.
 */
package org.ixlafen.coktools.hammer_3x3x3;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class Diamond_3x3x3_Hammer extends Hammer_3x3x3 {

    public Diamond_3x3x3_Hammer(ToolMaterial toolMaterial, Item.Properties properties) {
        super(toolMaterial, properties);
    }

}
