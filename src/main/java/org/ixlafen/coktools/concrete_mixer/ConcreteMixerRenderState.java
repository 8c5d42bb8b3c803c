/*
 * Carries a mixer's lit flag and current concrete color from extraction to rendering.
 */
package org.ixlafen.coktools.concrete_mixer;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class ConcreteMixerRenderState extends BlockEntityRenderState {
    public int concreteColor;
    public boolean isLit;
}
