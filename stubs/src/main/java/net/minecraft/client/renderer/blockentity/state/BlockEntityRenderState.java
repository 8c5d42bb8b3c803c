// Plain stand-in for Minecraft's BlockEntityRenderState, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Per-frame snapshot of a block entity; subclasses add their own fields. */
public class BlockEntityRenderState {
    /** Filled by the stand-in before the renderer's own extractRenderState runs. */
    public BlockPos blockPos;
    public BlockState blockState;
}
