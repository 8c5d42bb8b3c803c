package org.ixlafen.coktools.hammer_9x9x9;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

/**
 * Break area of the TNT 9x9x9 hammer: a 9x9x9 cube centred on the origin, or only the origin
 * while the player sneaks. Nothing is read from the world here; callers filter the positions.
 */
public class GetHammer9x9x9 {
    /**
     * Blocks on each side of the origin, so the cube is 9 blocks on every axis.
     */
    private static final int RADIUS = 4;

    /**
     * Returns 729 positions, the origin included. A sneaking player gets a list holding just the
     * origin, as the shift_disable_area tooltip promises; the area break then spends no fuel.
     */
    public static List<BlockPos> getHammer9x9x9Blocks(BlockPos origin, Direction faceDirection, Player player) {
        List<BlockPos> positions = new ArrayList<>();
        if (player != null && player.isShiftKeyDown()) {
            positions.add(origin);
            return positions;
        }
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
