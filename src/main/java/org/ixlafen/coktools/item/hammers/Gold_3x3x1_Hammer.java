/*
 * Hammer_3x3x1 subclass with no behaviour of its own: the constructor just forwards tool material
 * and item properties upward.
 */
package org.ixlafen.coktools.item.hammers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.ixlafen.coktools.hammer_3x3x1.Hammer_3x3x1;

public class Gold_3x3x1_Hammer extends Hammer_3x3x1
{
    public Gold_3x3x1_Hammer(
            ToolMaterial toolMaterial,
            Item.Properties properties)
    {
        super(toolMaterial, properties);
    }
}
