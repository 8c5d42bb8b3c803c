// Plain stand-in for Minecraft's ShapedRecipe, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.ItemStack;

/** A shaped crafting recipe: pattern rows, a key per pattern character, the result. */
public record ShapedRecipe(String category, List<String> pattern, Map<Character, Ingredient> key, ItemStack result)
        implements Recipe<Object> {

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category);
        JsonObject keys = new JsonObject();
        key.forEach((c, ingredient) -> keys.add(String.valueOf(c), ingredient.toJson()));
        json.add("key", keys);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        json.add("pattern", rows);
        json.add("result", resultJson(result));
        return json;
    }

    static JsonObject resultJson(ItemStack result) {
        JsonObject json = new JsonObject();
        json.addProperty("count", result.getCount());
        json.addProperty("id", Ingredient.id(result.getItem()));
        return json;
    }
}
