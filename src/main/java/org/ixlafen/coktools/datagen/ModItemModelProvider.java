/*
 * Generates item model files for the mod's tools during data generation. registerModels passes
 * each registered tool item to handheldItem, which builds a model whose parent is the vanilla
 * handheld model and whose one texture layer is the item's own texture. Both the model name and
 * the texture path come from the item's registry ID, so adding a tool takes one more call here
 * plus a texture file named after its ID.
 */
package org.ixlafen.coktools.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredItem;

import org.ixlafen.coktools.registries.ModItems;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // This namespace must match the one hard-coded in handheldItem's texture paths, so that
        // models and textures resolve under the same mod ID.
        super(output, "coktools", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Each call writes exactly one model, and an item not listed here gets no model from this
        // provider.
        handheldItem(ModItems.NETHERITE_3X3X1_HAMMER);
        handheldItem(ModItems.NETHERITE_3X3X3_HAMMER);
        handheldItem(ModItems.NETHERITE_5X5X1_HAMMER);
        handheldItem(ModItems.NETHERITE_5X5X5_HAMMER);
        
        handheldItem(ModItems.DIAMOND_3X3X1_HAMMER);
        handheldItem(ModItems.DIAMOND_3X3X3_HAMMER);
        handheldItem(ModItems.DIAMOND_5X5X1_HAMMER);
        handheldItem(ModItems.DIAMOND_5X5X5_HAMMER);
        
        handheldItem(ModItems.GOLD_3X3X1_HAMMER);
        handheldItem(ModItems.GOLD_3X3X3_HAMMER);
        handheldItem(ModItems.GOLD_5X5X1_HAMMER);
        handheldItem(ModItems.GOLD_5X5X5_HAMMER);
        
        handheldItem(ModItems.IRON_3X3X1_HAMMER);
        handheldItem(ModItems.IRON_3X3X3_HAMMER);
        handheldItem(ModItems.IRON_5X5X1_HAMMER);
        handheldItem(ModItems.IRON_5X5X5_HAMMER);
        
        handheldItem(ModItems.STONE_3X3X1_HAMMER);
        handheldItem(ModItems.STONE_3X3X3_HAMMER);
        handheldItem(ModItems.STONE_5X5X1_HAMMER);
        handheldItem(ModItems.STONE_5X5X5_HAMMER);
        handheldItem(ModItems.HAMMER_9X9X9);
        
        handheldItem(ModItems.MENDING_WRENCH);
        
        handheldItem(ModItems.NETHERITE_SPADE);
        handheldItem(ModItems.DIAMOND_SPADE);
        handheldItem(ModItems.GOLD_SPADE);
        handheldItem(ModItems.IRON_SPADE);
        handheldItem(ModItems.STONE_SPADE);
        
        handheldItem(ModItems.NETHERITE_MAUL);
        handheldItem(ModItems.DIAMOND_MAUL);
        handheldItem(ModItems.GOLD_MAUL);
        handheldItem(ModItems.IRON_MAUL);
        handheldItem(ModItems.STONE_MAUL);
        
        handheldItem(ModItems.NETHERITE_SCYTHE);
        handheldItem(ModItems.DIAMOND_SCYTHE);
        handheldItem(ModItems.GOLD_SCYTHE);
        handheldItem(ModItems.IRON_SCYTHE);
        handheldItem(ModItems.STONE_SCYTHE);
        
        handheldItem(ModItems.NETHERITE_GLASS_CUTTER);
        handheldItem(ModItems.DIAMOND_GLASS_CUTTER);
        handheldItem(ModItems.GOLD_GLASS_CUTTER);
        handheldItem(ModItems.IRON_GLASS_CUTTER);
        handheldItem(ModItems.STONE_GLASS_CUTTER);
    }

    /**
     * Worked example: an item with ID coktools:iron_spade produces model iron_spade with parent
     * minecraft:item/handheld (parse defaults a bare path to the minecraft namespace) and layer0
     * set to coktools:item/iron_spade.
     */
    private ItemModelBuilder handheldItem(DeferredItem<?> item) {
        return withExistingParent(item.getId().getPath(), ResourceLocation.parse("item/handheld"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("coktools", "item/" + item.getId().getPath()));
    }
}
