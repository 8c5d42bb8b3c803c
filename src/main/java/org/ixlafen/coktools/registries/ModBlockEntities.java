/*
 * Holds a NeoForge deferred register for block entity types under ModConstants.MOD_ID and attaches
 * it to an event bus.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ModConstants.MOD_ID);
    
    /**
     * Entries in the register are added to the game registry only after the register is attached
     * to the given bus here.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
