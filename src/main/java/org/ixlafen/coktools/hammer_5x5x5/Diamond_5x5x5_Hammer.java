/*
 * Diamond subclass of Hammer_5x5x5 that only forwards its tool material and item properties to the
 * superclass constructor.
 */
package org.ixlafen.coktools.hammer_5x5x5;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class Diamond_5x5x5_Hammer extends Hammer_5x5x5 {

    public Diamond_5x5x5_Hammer(ToolMaterial toolMaterial, Item.Properties properties) {
        super(toolMaterial, properties);
    }

}
