/*
 * Declares the block entity types for the concrete mixer and rock crusher in the "coktools"
 * namespace. Each type is built by a supplier that pairs the entity constructor with the block it
 * may sit on, which it reads from CommonBlocks.
 */
package org.ixlafen.coktools.registries;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.ixlafen.coktools.concrete_mixer.ConcreteMixerBlockEntity;
import org.ixlafen.coktools.rock_crusher.RockCrusherBlockEntity;
import org.ixlafen.coktools.util.registry.CoKDeferredRegister;
import org.ixlafen.coktools.util.registry.CoKRegistryObject;

public class CommonBlockEntities {
    public static final CoKDeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            CoKDeferredRegister.create("coktools", Registries.BLOCK_ENTITY_TYPE);

    /**
     * The supplier calls CommonBlocks.CONCRETE_MIXER.get() when it runs, so it depends on that
     * block entry resolving first; the Set.of holds only that one block, so the type is valid only
     * for it.
     */
    public static final CoKRegistryObject<BlockEntityType<ConcreteMixerBlockEntity>> CONCRETE_MIXER =
            BLOCK_ENTITIES.register("concrete_mixer", () -> new BlockEntityType<>(
                    ConcreteMixerBlockEntity::new,
                    Set.of(CommonBlocks.CONCRETE_MIXER.get())));
    
    /**
     * Same pattern as the mixer, tied only to the rock crusher block.
     */
    public static final CoKRegistryObject<BlockEntityType<RockCrusherBlockEntity>> ROCK_CRUSHER =
            BLOCK_ENTITIES.register("rock_crusher", () -> new BlockEntityType<>(
                    RockCrusherBlockEntity::new,
                    Set.of(CommonBlocks.ROCK_CRUSHER.get())));
}
