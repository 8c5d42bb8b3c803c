// Plain stand-in for Minecraft's Ingredient, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** The items a recipe slot accepts. */
public final class Ingredient {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) {
            list.add(item.asItem());
        }
        if (list.isEmpty()) {
            throw new IllegalArgumentException("An ingredient needs at least one item");
        }
        return new Ingredient(Collections.unmodifiableList(list));
    }

    /** "ns:item", or an array of them. */
    public JsonElement toJson() {
        if (items.size() == 1) {
            return new JsonPrimitive(id(items.get(0)));
        }
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(id(item)));
        return array;
    }

    static String id(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        // In Minecraft, ITEM is a defaulted registry whose getKey gives minecraft:air for an
        // unregistered item rather than null, so there this branch would not be reached.
        if (id == null) {
            throw new IllegalStateException("Item is not registered: " + item);
        }
        return id.toString();
    }
}
