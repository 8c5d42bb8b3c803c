package org.ixlafen.coktools.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.ixlafen.coktools.util.getblocks.GetHammer3x3x3;

/**
 * Hammer item whose break area comes from GetHammer3x3x3. The client outline also uses that class.
 */
public class Hammer_3x3x3 extends Item {

    public Hammer_3x3x3(ToolMaterial toolMaterial, Properties properties) {
        super(properties);
    }

    public static List<BlockPos> getHammer3x3x3Blocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetHammer3x3x3.getHammer3x3x3Blocks(origin, faceDirection, player);
    }
}
