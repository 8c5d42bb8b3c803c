// Plain stand-in for Minecraft's Recipe, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

/** A recipe; I is the crafting input type (not used here). Written out as JSON by datagen. */
public interface Recipe<I> {
    /** The recipe in the data-pack JSON form. */
    JsonObject toJson();
}
