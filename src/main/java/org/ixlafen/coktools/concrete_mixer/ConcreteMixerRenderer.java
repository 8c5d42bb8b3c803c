package org.ixlafen.coktools.concrete_mixer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * BlockEntity Renderer for the Concrete Mixer.
 * Extracts the lit state and current concrete color into the render state; submits no geometry.
 */
public class ConcreteMixerRenderer implements BlockEntityRenderer<ConcreteMixerBlockEntity, ConcreteMixerRenderState> {
    // Texture resource location for the mixing animation side
    private static final Identifier MIXING_TEXTURE = Identifier.fromNamespaceAndPath(
            "coktools", "block/concrete_mixer/mixing_cement");

    public ConcreteMixerRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public ConcreteMixerRenderState createRenderState() {
        return new ConcreteMixerRenderState();
    }

    /**
     * Runs every frame before submit. getValue throws when the state lacks the property, so the
     * mixer block must declare AbstractFurnaceBlock.LIT.
     */
    @Override
    public void extractRenderState(ConcreteMixerBlockEntity blockEntity, ConcreteMixerRenderState state, float partialTicks, Vec3 cameraPos, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        // Determine whether the mixer is actively running based on the block's lit property.
        state.isLit = blockEntity.getBlockState().getValue(AbstractFurnaceBlock.LIT);
        state.concreteColor = blockEntity.getCurrentConcreteColor();
    }

    @Override
    public void submit(ConcreteMixerRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState cameraState) {
    }
}
