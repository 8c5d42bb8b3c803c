/*
 * Declares a pickaxe-configured item of the given material and exposes the block-list lookup of
 * GetHammer3x3x1 as a static method.
 */
package org.ixlafen.coktools.hammer_3x3x1;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class Hammer_3x3x1 extends Item {

    public Hammer_3x3x1(ToolMaterial toolMaterial, Properties properties) {
        // Sets up the item as a pickaxe of this material, with 1.0 attack damage and -2.8 attack
        // speed.
        super(properties.pickaxe(toolMaterial, 1.0F, -2.8F));
    }

    public static List<BlockPos> getHammer3x3x1Blocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetHammer3x3x1.getHammer3x3x1Blocks(origin, faceDirection, player);
    }
}
