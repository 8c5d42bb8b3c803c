/*
 * Thin subclass of Hammer_5x5x5; everything comes from the parent, and the constructor only
 * forwards the given tool material and properties.
 */
package org.ixlafen.coktools.item.hammers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.ixlafen.coktools.hammer_5x5x5.Hammer_5x5x5;

public class Netherite_5x5x5_Hammer extends Hammer_5x5x5
{
    public Netherite_5x5x5_Hammer(
            ToolMaterial toolMaterial,
            Item.Properties properties)
    {
        super(toolMaterial, properties);
    }
}
