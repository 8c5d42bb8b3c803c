// Plain stand-in for Minecraft's ShapedRecipeBuilder, written from CoK Tools' callers; not the real class.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

/** Builds a shaped crafting recipe and its unlock advancement. */
public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final ItemStack result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = new ItemStack(result, count);
    }

    public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result) {
        return shaped(items, category, result, 1);
    }

    /**
     * The items getter is ignored; Minecraft's builder keeps it for defining tag ingredients, a
     * define this stub does not have.
     */
    public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder pattern(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
            throw new IllegalArgumentException("Pattern rows must be the same width: '" + row + "'");
        }
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        if (key.containsKey(symbol)) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined");
        }
        if (symbol == ' ') {
            throw new IllegalArgumentException("Symbol ' ' is reserved for an empty slot");
        }
        key.put(symbol, Ingredient.of(item));
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saves as the recipe id parsed from name (no namespace = minecraft). */
    public void save(RecipeOutput output, String name) {
        ResourceKey<Recipe<?>> id = ResourceKey.create(Registries.RECIPE, Identifier.parse(name));
        validate(id);
        output.accept(id, new ShapedRecipe(category.getFolderName(), List.copyOf(rows),
                Collections.unmodifiableMap(new LinkedHashMap<>(key)), result),
                unlockAdvancement(id, criteria), category);
    }

    private void validate(ResourceKey<Recipe<?>> id) {
        if (rows.isEmpty()) {
            throw new IllegalStateException("No pattern for shaped recipe " + id.location());
        }
        List<Character> used = new ArrayList<>();
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                if (c != ' ' && !key.containsKey(c)) {
                    throw new IllegalStateException("Pattern in recipe " + id.location() + " uses undefined symbol '" + c + "'");
                }
                used.add(c);
            }
        }
        for (char c : key.keySet()) {
            if (!used.contains(c)) {
                throw new IllegalStateException("Ingredient '" + c + "' of recipe " + id.location() + " is defined but not used");
            }
        }
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id.location());
        }
    }

    /** The advancement that unlocks a recipe: any of the criteria, or already knowing the recipe. */
    static Advancement unlockAdvancement(ResourceKey<Recipe<?>> id, Map<String, Criterion> criteria) {
        Map<String, Criterion> all = new LinkedHashMap<>();
        all.put("has_the_recipe", Criterion.recipeUnlocked(id.location().toString()));
        all.putAll(criteria);
        return new Advancement("minecraft:recipes/root", all, List.of(List.copyOf(all.keySet())),
                List.of(id.location().toString()));
    }
}
