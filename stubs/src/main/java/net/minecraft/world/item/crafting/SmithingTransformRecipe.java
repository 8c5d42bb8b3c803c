// Plain stand-in for Minecraft's SmithingTransformRecipe, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;

/** A smithing table upgrade: template + base + addition -> result (keeping the base's components). */
public record SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result)
        implements Recipe<Object> {

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:smithing_transform");
        json.add("addition", addition.toJson());
        json.add("base", base.toJson());
        json.add("result", ShapedRecipe.resultJson(result));
        json.add("template", template.toJson());
        return json;
    }
}
