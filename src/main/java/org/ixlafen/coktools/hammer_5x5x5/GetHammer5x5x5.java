package org.ixlafen.coktools.hammer_5x5x5;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

/**
 * Break area of the 5x5x5 hammers: a cube centred on the origin. Nothing is read from the world
 * here; callers filter the positions.
 */
public class GetHammer5x5x5 {
    /**
     * Blocks on each side of the origin, so the cube is (2 * RADIUS + 1) blocks on every axis.
     */
    private static final int RADIUS = 2;

    /**
     * Returns 125 positions, the origin included. The cube is the same from every side, so the
     * face and the player are not used.
     */
    public static List<BlockPos> getHammer5x5x5Blocks(BlockPos origin, Direction faceDirection, Player player) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int y = -RADIUS; y <= RADIUS; y++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    positions.add(origin.offset(x, y, z));
                }
            }
        }
        return positions;
    }
}
