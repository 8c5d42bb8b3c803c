/*
 * Declares the block tag key coktools:tree_plantable, so code can test block states against it by
 * membership.
 */
package org.ixlafen.coktools.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags
{
    public static final TagKey<Block> TREE_PLANTABLE = TagKey.create(
        Registries.BLOCK,
        Identifier.fromNamespaceAndPath("coktools", "tree_plantable")
    );
}
