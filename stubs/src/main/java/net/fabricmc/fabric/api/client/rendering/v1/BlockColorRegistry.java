// Plain stand-in for Fabric API's BlockColorRegistry, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Tint sources per block; list index = tint index. */
public final class BlockColorRegistry {
    private static final Map<Block, List<BlockTintSource>> SOURCES = new LinkedHashMap<>();

    private BlockColorRegistry() {}

    public static void register(List<BlockTintSource> sources, Block... blocks) {
        for (Block block : blocks) {
            SOURCES.put(block, List.copyOf(sources));
        }
    }

    /** Sources registered for a block (empty if none). */
    public static List<BlockTintSource> get(Block block) {
        return SOURCES.getOrDefault(block, List.of());
    }

    /**
     * Tint colour of a state for a tint index, in the world when level and pos are given,
     * else world-free; -1 when nothing is registered.
     */
    public static int getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        List<BlockTintSource> list = get(state.getBlock());
        if (tintIndex < 0 || tintIndex >= list.size()) return -1;
        BlockTintSource source = list.get(tintIndex);
        return level != null && pos != null ? source.colorInWorld(state, level, pos) : source.color(state);
    }
}
