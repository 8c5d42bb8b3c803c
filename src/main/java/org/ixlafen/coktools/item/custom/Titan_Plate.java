package org.ixlafen.coktools.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

import org.ixlafen.coktools.util.getblocks.GetTitanPlate;

/**
 * Digger whose tier speed applies only to pickaxe-mineable blocks. The static helper holds no area
 * logic of its own; the block list comes entirely from GetTitanPlate.
 */
public class Titan_Plate extends DiggerItem {
    public Titan_Plate(Tier tier, Item.Properties properties) {
        super(tier, BlockTags.MINEABLE_WITH_PICKAXE, properties);
    }

    /**
     * Get the list of blocks in the mining area
     * @param origin The block that was originally targeted
     * @param faceDirection The direction of the face that was clicked
     * @param player The player holding the item
     * @return List of BlockPos to break
     */
    public static List<BlockPos> getTitanPlateBlocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetTitanPlate.getTitanPlateBlocks(origin, faceDirection, player);
    }
}
