package org.ixlafen.coktools.hammer_3x3x3;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

/**
 * Break area of the 3x3x3 hammers: a cube centred on the origin. Nothing is read from the world
 * here; callers filter the positions.
 */
public class GetHammer3x3x3 {
    /**
     * Blocks on each side of the origin, so the cube is (2 * RADIUS + 1) blocks on every axis.
     */
    private static final int RADIUS = 1;

    /**
     * Returns 27 positions, the origin included. The cube is the same from every side, so the
     * face and the player are not used.
     */
    public static List<BlockPos> getHammer3x3x3Blocks(BlockPos origin, Direction faceDirection, Player player) {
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
