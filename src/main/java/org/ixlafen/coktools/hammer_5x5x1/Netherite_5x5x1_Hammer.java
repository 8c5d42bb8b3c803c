/*
 * Netherite subclass of Hammer_5x5x1 that only forwards its tool material and item properties to
 * the superclass constructor.
 */
package org.ixlafen.coktools.hammer_5x5x1;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class Netherite_5x5x1_Hammer extends Hammer_5x5x1 {

    public Netherite_5x5x1_Hammer(ToolMaterial toolMaterial, Item.Properties properties) {
        super(toolMaterial, properties);
    }

}
