// Plain stand-in for Fabric API's FabricDataGenerator, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Collects data providers in packs; {@link #run()} runs every provider, which registers its
 * recipes and advancements into the two contexts the generator was made with.
 */
public final class FabricDataGenerator {
    private final BootstrapContext<Recipe<?>> recipes;
    private final BootstrapContext<Advancement> advancements;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
        this.recipes = recipes;
        this.advancements = advancements;
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Runs every provider of every pack, in the order they were added; returns how many ran. */
    public int run() {
        int count = 0;
        for (Pack pack : packs) {
            for (RecipeProvider provider : pack.providers) {
                provider.run();
                count++;
            }
        }
        return count;
    }

    /** A group of providers. */
    public final class Pack {
        private final List<RecipeProvider> providers = new ArrayList<>();

        private Pack() {
        }

        public <T extends RecipeProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(recipes, advancements);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends RecipeProvider> {
            T create(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements);
        }
    }
}
