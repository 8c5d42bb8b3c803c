/*
 * Declares no members beyond a constructor, which passes tool material and item properties on to
 * Hammer_5x5x1.
 */
package org.ixlafen.coktools.item.hammers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.ixlafen.coktools.hammer_5x5x1.Hammer_5x5x1;

public class Stone_5x5x1_Hammer extends Hammer_5x5x1
{
    public Stone_5x5x1_Hammer(
            ToolMaterial toolMaterial,
            Item.Properties properties)
    {
        super(toolMaterial, properties);
    }
}
