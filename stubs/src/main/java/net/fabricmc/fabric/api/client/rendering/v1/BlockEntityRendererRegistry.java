// Plain stand-in for Fabric API's BlockEntityRendererRegistry, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** Renderer providers per block entity type; renderers are created on first use. */
public final class BlockEntityRendererRegistry {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> RENDERERS = new LinkedHashMap<>();

    private BlockEntityRendererRegistry() {}

    public static <E extends BlockEntity, S extends BlockEntityRenderState> void register(
            BlockEntityType<? extends E> type, BlockEntityRendererProvider<E, S> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
    }

    public static boolean has(BlockEntityType<?> type) {
        return PROVIDERS.containsKey(type);
    }

    /**
     * Runs one frame for a block entity: creates its render state, extracts it and submits it.
     * Returns the extracted state, or null when no renderer is registered for its type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    public static BlockEntityRenderState render(BlockEntity blockEntity, float partialTicks, Vec3 cameraPos,
                                                PoseStack poseStack, SubmitNodeCollector collector) {
        BlockEntityType<?> type = blockEntity.getType();
        BlockEntityRendererProvider provider = PROVIDERS.get(type);
        if (provider == null) return null;
        BlockEntityRenderer renderer = RENDERERS.computeIfAbsent(type,
                t -> provider.create(new BlockEntityRendererProvider.Context()));
        BlockEntityRenderState state = (BlockEntityRenderState) renderer.createRenderState();
        state.blockPos = blockEntity.getBlockPos();
        state.blockState = blockEntity.getBlockState();
        renderer.extractRenderState(blockEntity, state, partialTicks, cameraPos, null);
        poseStack.pushPose();
        renderer.submit(state, poseStack, collector, new CameraRenderState(cameraPos));
        poseStack.popPose();
        return state;
    }
}
