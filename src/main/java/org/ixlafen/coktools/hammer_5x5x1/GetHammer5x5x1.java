package org.ixlafen.coktools.hammer_5x5x1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

/**
 * Break area of the 5x5x1 hammers: a flat 5x5 square centred on the origin, lying across the axis of
 * the face that was hit. Nothing is read from the world here; callers filter the positions.
 */
public class GetHammer5x5x1 {
    /**
     * Blocks on each side of the origin, so the plate is (2 * RADIUS + 1) blocks wide.
     */
    private static final int RADIUS = 2;

    /**
     * Returns 25 positions, the origin included. A top or bottom face gives a plate in the X/Z
     * plane, a north or south face one in the X/Y plane, an east or west face one in the Y/Z
     * plane. The player is not used.
     */
    public static List<BlockPos> getHammer5x5x1Blocks(BlockPos origin, Direction faceDirection, Player player) {
        List<BlockPos> positions = new ArrayList<>();
        for (int a = -RADIUS; a <= RADIUS; a++) {
            for (int b = -RADIUS; b <= RADIUS; b++) {
                if (faceDirection == Direction.NORTH || faceDirection == Direction.SOUTH) {
                    positions.add(origin.offset(a, b, 0));
                } else if (faceDirection == Direction.EAST || faceDirection == Direction.WEST) {
                    positions.add(origin.offset(0, a, b));
                } else {
                    // UP and DOWN
                    positions.add(origin.offset(a, 0, b));
                }
            }
        }
        return positions;
    }
}
