// Plain stand-in for Minecraft's ItemLike, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item (items, blocks). */
public interface ItemLike {
    Item asItem();
}
