package org.ixlafen.coktools.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.ixlafen.coktools.util.getblocks.GetHammer5x5x5;

/**
 * Hammer item whose break area comes from GetHammer5x5x5. Its static helper passes the arguments
 * through unchanged.
 */
public class Hammer_5x5x5 extends Item {

    public Hammer_5x5x5(ToolMaterial toolMaterial, Properties properties) {
        super(properties);
    }

    public static List<BlockPos> getHammer5x5x5Blocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetHammer5x5x5.getHammer5x5x5Blocks(origin, faceDirection, player);
    }
}
