// Plain stand-in for Minecraft's BlockEntityRendererProvider, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Creates a renderer for a block entity type. */
@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    /** What a renderer may use when it is created; the stand-in has nothing to hand over. */
    final class Context {
        public Context() {}
    }
}
