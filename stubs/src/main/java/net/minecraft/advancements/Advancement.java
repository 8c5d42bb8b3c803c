// Plain stand-in for Minecraft's Advancement, written from CoK Tools' callers; not the real class.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

/**
 * An advancement: parent, named criteria, requirement groups (each group needs one of its
 * criteria) and the recipes it unlocks. Written out as JSON by datagen.
 */
public record Advancement(String parent, Map<String, Criterion> criteria, List<List<String>> requirements,
                          List<String> rewardRecipes) {

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent);
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterion.toJson()));
        json.add("criteria", criteriaJson);
        JsonArray groups = new JsonArray();
        for (List<String> group : requirements) {
            JsonArray names = new JsonArray();
            group.forEach(names::add);
            groups.add(names);
        }
        json.add("requirements", groups);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        rewardRecipes.forEach(recipes::add);
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);
        return json;
    }
}
