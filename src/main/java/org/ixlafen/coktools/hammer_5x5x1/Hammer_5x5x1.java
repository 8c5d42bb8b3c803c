/*
 * Declares a pickaxe-configured item of the given material and exposes the block-list lookup of
 * GetHammer5x5x1 as a static method.
 */
package org.ixlafen.coktools.hammer_5x5x1;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class Hammer_5x5x1 extends Item {

    public Hammer_5x5x1(ToolMaterial toolMaterial, Properties properties) {
        // Sets up the item as a pickaxe of this material, with 1.0 attack damage and -2.8 attack
        // speed.
        super(properties.pickaxe(toolMaterial, 1.0F, -2.8F));
    }

    public static List<BlockPos> getHammer5x5x1Blocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetHammer5x5x1.getHammer5x5x1Blocks(origin, faceDirection, player);
    }
}
