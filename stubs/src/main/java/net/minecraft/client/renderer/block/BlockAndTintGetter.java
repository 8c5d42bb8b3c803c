// Plain stand-in for Minecraft's BlockAndTintGetter, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Read access to blocks for tinting (the client level is one). */
public interface BlockAndTintGetter extends BlockGetter {
    /** A read-only view of any level (used by the stand-in's tint lookup). */
    static BlockAndTintGetter of(Level level) {
        if (level instanceof BlockAndTintGetter getter) return getter;
        return new BlockAndTintGetter() {
            @Override
            public BlockState getBlockState(BlockPos pos) {
                return level.getBlockState(pos);
            }

            @Override
            public BlockEntity getBlockEntity(BlockPos pos) {
                return level.getBlockEntity(pos);
            }
        };
    }
}
