package org.ixlafen.coktools.fabric;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.ixlafen.coktools.registries.CoKRecipeProvider;

/**
 * Fabric data generation entry point ("fabric-datagen" in fabric.mod.json). It adds the recipe
 * provider to one pack; the blocks and items it names are registered by the main entry point,
 * which the loader runs first.
 */
public class CoKToolsDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        FabricDataGenerator.Pack pack = generator.createPack();
        // The provider's constructor takes the recipe and advancement contexts, so it fits the
        // pack's factory shape as is.
        pack.addProvider(CoKRecipeProvider::new);
    }
}
