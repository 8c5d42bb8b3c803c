package org.ixlafen.coktools.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.ixlafen.coktools.util.getblocks.GetHammer3x3x1;

/**
 * Hammer item whose break area comes from GetHammer3x3x1. Its static helper passes the arguments
 * through unchanged.
 */
public class Hammer_3x3x1 extends Item {

    public Hammer_3x3x1(ToolMaterial toolMaterial, Properties properties) {
        super(properties);
    }

    public static List<BlockPos> getHammer3x3x1Blocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetHammer3x3x1.getHammer3x3x1Blocks(origin, faceDirection, player);
    }
}
