// Plain stand-in for Fabric API's DataGeneratorEntrypoint, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.datagen.v1;

/** The `fabric-datagen` entrypoint: adds the mod's data providers to the generator. */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}
