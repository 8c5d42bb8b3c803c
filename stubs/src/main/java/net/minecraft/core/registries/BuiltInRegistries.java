// Plain stand-in for Minecraft's BuiltInRegistries, written from CoK Tools' callers; not the real class.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The game's built-in registries. */
public final class BuiltInRegistries {
    /**
     * Only five registries are held here, where Minecraft has many more; byKey gives null for
     * every other key.
     */
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);

    private BuiltInRegistries() {
    }

    /** The built-in registry with this key, or null. */
    public static Registry<?> byKey(ResourceKey<?> key) {
        if (key == Registries.ITEM) return ITEM;
        if (key == Registries.BLOCK) return BLOCK;
        if (key == Registries.BLOCK_ENTITY_TYPE) return BLOCK_ENTITY_TYPE;
        if (key == Registries.MENU) return MENU;
        if (key == Registries.CREATIVE_MODE_TAB) return CREATIVE_MODE_TAB;
        return null;
    }
}
