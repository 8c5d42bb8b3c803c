/*
 * Declares no members beyond a constructor, which passes tool material and item properties on to
 * Hammer_3x3x3.
 */
package org.ixlafen.coktools.item.hammers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.ixlafen.coktools.hammer_3x3x3.Hammer_3x3x3;

public class Stone_3x3x3_Hammer extends Hammer_3x3x3
{
    public Stone_3x3x3_Hammer(
            ToolMaterial toolMaterial,
            Item.Properties properties)
    {
        super(toolMaterial, properties);
    }
}
