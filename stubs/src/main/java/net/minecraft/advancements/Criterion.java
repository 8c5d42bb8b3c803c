// Plain stand-in for Minecraft's Criterion, written from CoK Tools' callers; not the real class.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

/** An advancement criterion: a trigger and the items it waits for. */
public record Criterion(String trigger, List<String> items) {

    /** Met once the inventory holds one of the items. */
    public static Criterion inventoryChanged(List<String> items) {
        return new Criterion("minecraft:inventory_changed", List.copyOf(items));
    }

    /** Met once the player knows the recipe. */
    public static Criterion recipeUnlocked(String recipe) {
        return new Criterion("minecraft:recipe_unlocked", List.of(recipe));
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        JsonObject conditions = new JsonObject();
        if (trigger.equals("minecraft:recipe_unlocked")) {
            conditions.addProperty("recipe", items.get(0));
        } else {
            JsonArray predicates = new JsonArray();
            for (String item : items) {
                JsonObject predicate = new JsonObject();
                predicate.addProperty("items", item);
                predicates.add(predicate);
            }
            conditions.add("items", predicates);
        }
        json.add("conditions", conditions);
        json.addProperty("trigger", trigger);
        return json;
    }
}
