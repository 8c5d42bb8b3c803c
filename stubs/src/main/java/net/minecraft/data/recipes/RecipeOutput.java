// Plain stand-in for Minecraft's RecipeOutput, written from CoK Tools' callers; not the real class.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

/** Where saved recipes go: the recipe and its unlock advancement into their contexts. */
public class RecipeOutput {
    private final BootstrapContext<Recipe<?>> recipes;
    private final BootstrapContext<Advancement> advancements;

    public RecipeOutput(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
        this.recipes = recipes;
        this.advancements = advancements;
    }

    /** Registers the recipe, and its advancement as <ns>:recipes/<folder>/<path>. */
    public void accept(ResourceKey<Recipe<?>> key, Recipe<?> recipe, Advancement advancement, RecipeCategory category) {
        recipes.register(key, recipe);
        Identifier id = key.location();
        advancements.register(ResourceKey.create(Registries.ADVANCEMENT,
                Identifier.fromNamespaceAndPath(id.getNamespace(), "recipes/" + category.getFolderName() + "/" + id.getPath())),
                advancement);
    }
}
