// Plain stand-in for Minecraft's RecipeProvider, written from CoK Tools' callers; not the real class.
package net.minecraft.data.recipes;

import java.util.List;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

/** Builds recipes in buildRecipes(); run() collects them into the two contexts. */
public abstract class RecipeProvider {
    protected final HolderGetter<Item> items;
    protected final RecipeOutput output;

    protected RecipeProvider(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
        this.items = BuiltInRegistries.ITEM;
        this.output = new RecipeOutput(recipes, advancements);
    }

    protected abstract void buildRecipes();

    public void run() {
        buildRecipes();
    }

    /** Met when the player gets the item. */
    protected Criterion has(ItemLike item) {
        return Criterion.inventoryChanged(List.of(BuiltInRegistries.ITEM.getKey(item.asItem()).toString()));
    }
}
