// Plain stand-in for Minecraft's SmithingTransformRecipeBuilder, written from CoK Tools' callers; not the real class.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;

/** Builds a smithing upgrade recipe and its unlock advancement. */
public class SmithingTransformRecipeBuilder {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final RecipeCategory category;
    private final Item result;
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition,
                                           RecipeCategory category, Item result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.category = category;
        this.result = result;
    }

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition,
                                                          RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saves as the recipe id parsed from name (no namespace = minecraft). */
    public void save(RecipeOutput output, String name) {
        ResourceKey<Recipe<?>> id = ResourceKey.create(Registries.RECIPE, Identifier.parse(name));
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id.location());
        }
        output.accept(id, new SmithingTransformRecipe(template, base, addition, new ItemStack(result)),
                ShapedRecipeBuilder.unlockAdvancement(id, criteria), category);
    }
}
