/*
 * Subclass of Hammer_9x9x9 whose only constructor hands the item properties to its parent.
 */
package org.ixlafen.coktools.hammer_9x9x9;

import net.minecraft.world.item.Item;

public class TNT_9x9x9_Hammer extends Hammer_9x9x9
{

    public TNT_9x9x9_Hammer(
            Item.Properties pProperties)
    {
        super(pProperties);
    }
}
