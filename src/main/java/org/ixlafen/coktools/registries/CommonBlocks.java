/*
 * Declares the concrete mixer and rock crusher blocks in the "coktools" namespace. Both use
 * identical stone-like properties: stone map colour, strength 2.0 and stone sounds. Each block is
 * built inside a supplier passed to the deferred register, so construction waits until that
 * supplier is called.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.ixlafen.coktools.concrete_mixer.ConcreteMixerBlock;
import org.ixlafen.coktools.rock_crusher.RockCrusherBlock;
import org.ixlafen.coktools.util.registry.CoKDeferredRegister;
import org.ixlafen.coktools.util.registry.CoKRegistryObject;

public class CommonBlocks {
    public static final CoKDeferredRegister<Block> BLOCKS =
            CoKDeferredRegister.create("coktools", Registries.BLOCK);

    /**
     * setId builds its key by hand from "coktools" and "concrete_mixer", which repeats the
     * namespace given to create and the name given to register. If either is renamed without the
     * other, the block's own id and its registered name will disagree.
     */
    public static final CoKRegistryObject<ConcreteMixerBlock> CONCRETE_MIXER =
            BLOCKS.register("concrete_mixer", () -> new ConcreteMixerBlock(
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(
                                    Registries.BLOCK,
                                    Identifier.fromNamespaceAndPath("coktools", "concrete_mixer")
                            ))
                            .mapColor(MapColor.STONE)
                            .strength(2.0f)
                            .sound(SoundType.STONE)));
    
    /**
     * The key path "rock_crusher" must match the register name in the same way as the mixer's
     * does.
     */
    public static final CoKRegistryObject<RockCrusherBlock> ROCK_CRUSHER =
            BLOCKS.register("rock_crusher", () -> new RockCrusherBlock(
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(
                                    Registries.BLOCK,
                                    Identifier.fromNamespaceAndPath("coktools", "rock_crusher")
                            ))
                            .mapColor(MapColor.STONE)
                            .strength(2.0f)
                            .sound(SoundType.STONE)));
}
