/*
 * Registers the mod's crafting and smithing recipes when the data provider runs, with each recipe
 * saved under an explicit name and gated by a criterion on holding a given item. Tool families
 * share one grid shape across stone, copper, iron, gold and diamond tiers, swapping only the head
 * material and, for diamond, a blaze rod handle, though glass cutters use amethyst shards at every
 * tier. Each diamond tool is then turned into its netherite form by a smithing transform with the
 * upgrade template and an ingot. A few standalone shaped recipes cover machines, the wrench, the
 * largest hammer and red sand.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.advancements.Advancement;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

/**
 * A class to generate crafting recipes for the mod.
 */
public class CoKRecipeProvider extends RecipeProvider
{
    /**
     * Creates a new {@link CoKRecipeProvider} instance.
     *
     * @param recipeOutput - The {@link BootstrapContext} to output the recipes to.
     * @param advancementsOutput - The {@link BootstrapContext} to output advancements to.
     */
    public CoKRecipeProvider(BootstrapContext<Recipe<?>> recipeOutput, BootstrapContext<Advancement> advancementsOutput)
    {
        // Both contexts go to the base provider unchanged, and this class keeps no state of its
        // own; buildRecipes works only through the inherited items and output members and the has
        // helper.
        super(recipeOutput, advancementsOutput);
    }

    /**
     * {@inheritDoc}
     * <br>Builds the shaped crafting and smithing recipes for the mod.
     */
    @Override
    protected void buildRecipes()
    {
        // Concrete mixer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonBlocks.CONCRETE_MIXER.get())
            .pattern("ACA")
            .pattern("CBC")
            .pattern("ACA")
            .define('A', Items.COPPER_INGOT)
            .define('B', Items.DYE.orange())
            .define('C', Items.IRON_INGOT)
            .unlockedBy("has_iron_block", has(Items.IRON_BLOCK))
            .save(output, "concrete_mixer");

        // Rock Crusher recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonBlocks.ROCK_CRUSHER.get())
            .pattern("ACA")
            .pattern("ABA")
            .pattern("ACA")
            .define('A', Items.IRON_INGOT)
            .define('B', Items.PISTON)
            .define('C', Items.HOPPER)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "rock_crusher");

        // --------------- SPADE CRAFTING ---------------

        // Stone Spade recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.STONE_SPADE.get())
            .pattern(" A ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.SMOOTH_STONE)
            .define('S', Items.STICK)
            .unlockedBy("has_cobblestone", has(Items.STONE))
            .save(output, "stone_spade");

        // Copper Spade recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.COPPER_SPADE.get())
            .pattern(" A ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('S', Items.STICK)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_spade");

        // Iron Spade recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.IRON_SPADE.get())
            .pattern(" A ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.IRON_BLOCK)
            .define('S', Items.STICK)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_spade");

        // Gold Spade recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.GOLD_SPADE.get())
            .pattern(" A ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.GOLD_BLOCK)
            .define('S', Items.STICK)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_spade");
 
        // Diamond Spade recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.DIAMOND_SPADE.get())
            .pattern(" A ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('S', Items.BLAZE_ROD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_spade");

        // Netherite Spade recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_SPADE.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.TOOLS,
            CommonItems.NETHERITE_SPADE.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_spade");
 
        // --------------- MAUL CRAFTING ---------------

        // Stone Maul recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.STONE_MAUL.get())
            .pattern("AA ")
            .pattern("AS ")
            .pattern(" S ")
            .define('A', Items.SMOOTH_STONE)
            .define('S', Items.STICK)
            .unlockedBy("has_cobblestone", has(Items.STONE))
            .save(output, "stone_maul");

        // Copper Maul recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.COPPER_MAUL.get())
            .pattern("AA ")
            .pattern("AS ")
            .pattern(" S ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('S', Items.STICK)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_maul");

        // Iron Maul recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.IRON_MAUL.get())
            .pattern("AA ")
            .pattern("AS ")
            .pattern(" S ")
            .define('A', Items.IRON_BLOCK)
            .define('S', Items.STICK)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_maul");

        // Gold Maul recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.GOLD_MAUL.get())
            .pattern("AA ")
            .pattern("AS ")
            .pattern(" S ")
            .define('A', Items.GOLD_BLOCK)
            .define('S', Items.STICK)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_maul");

        // Diamond Maul recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.DIAMOND_MAUL.get())
            .pattern("AA ")
            .pattern("AS ")
            .pattern(" S ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('S', Items.BLAZE_ROD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_maul");

        // Netherite Maul recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_MAUL.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.TOOLS,
            CommonItems.NETHERITE_MAUL.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_maul");

        // --------------- SCYTHE CRAFTING ---------------

        // Stone Scythe recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.STONE_SCYTHE.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.SMOOTH_STONE)
            .define('S', Items.STICK)
            .unlockedBy("has_cobblestone", has(Items.STONE))
            .save(output, "stone_scythe");

        // Copper Scythe recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.COPPER_SCYTHE.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('S', Items.STICK)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_scythe");

        // Iron Scythe recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.IRON_SCYTHE.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.IRON_BLOCK)
            .define('S', Items.STICK)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_scythe");

        // Gold Scythe recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.GOLD_SCYTHE.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.GOLD_BLOCK)
            .define('S', Items.STICK)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_scythe");
 
        // Diamond Scythe recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.DIAMOND_SCYTHE.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('S', Items.BLAZE_ROD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_scythe");

        // Netherite Scythe recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_SCYTHE.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.TOOLS,
            CommonItems.NETHERITE_SCYTHE.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_scythe");

        // --------------- 3x3x1 HAMMER CRAFTING ---------------

        // Stone 3x3x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.STONE_3X3X1_HAMMER.get())
            .pattern("AAB")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.SMOOTH_STONE)
            .define('B', Items.STONE)
            .define('C', Items.STICK)
            .unlockedBy("has_cobblestone", has(Items.STONE))
            .save(output, "stone_3x3x1_hammer");

        // Copper 3x3x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.COPPER_3X3X1_HAMMER.get())
            .pattern("AAB")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('B', Items.COPPER_INGOT)
            .define('C', Items.STICK)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_3x3x1_hammer");

        // Iron 3x3x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.IRON_3X3X1_HAMMER.get())
            .pattern("AAB")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.IRON_BLOCK)
            .define('B', Items.IRON_INGOT)
            .define('C', Items.STICK)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_3x3x1_hammer");

        // Gold 3x3x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.GOLD_3X3X1_HAMMER.get())
            .pattern("AAB")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.GOLD_BLOCK)
            .define('B', Items.GOLD_INGOT)
            .define('C', Items.STICK)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_3x3x1_hammer");

        // Diamond 3x3x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.DIAMOND_3X3X1_HAMMER.get())
            .pattern("AAB")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('B', Items.DIAMOND)
            .define('C', Items.BLAZE_ROD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_3x3x1_hammer");

        // Netherite 3x3x1 Hammer recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_3X3X1_HAMMER.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.MISC,
            CommonItems.NETHERITE_3X3X1_HAMMER.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_3x3x1_hammer");

        // --------------- 3x3x3 HAMMER CRAFTING ---------------

        // Stone 3x3x3 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.STONE_3X3X3_HAMMER.get())
            .pattern("AAA")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.SMOOTH_STONE)
            .define('C', Items.STICK)
            .unlockedBy("has_cobblestone", has(Items.COBBLESTONE))
            .save(output, "stone_3x3x3_hammer");

        // Copper 3x3x3 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.COPPER_3X3X3_HAMMER.get())
            .pattern("AAA")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('C', Items.STICK)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_3x3x3_hammer");

        // Iron 3x3x3 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.IRON_3X3X3_HAMMER.get())
            .pattern("AAA")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.IRON_BLOCK)
            .define('C', Items.STICK)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_3x3x3_hammer");

        // Gold 3x3x3 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.GOLD_3X3X3_HAMMER.get())
            .pattern("AAA")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.GOLD_BLOCK)
            .define('C', Items.STICK)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_3x3x3_hammer");

        // Diamond 3x3x3 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.DIAMOND_3X3X3_HAMMER.get())
            .pattern("AAA")
            .pattern(" C ")
            .pattern(" C ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('C', Items.BLAZE_ROD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_3x3x3_hammer");

        // Netherite 3x3x3 Hammer recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_3X3X3_HAMMER.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.MISC,
            CommonItems.NETHERITE_3X3X3_HAMMER.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_3x3x3_hammer");
 
        // --------------- 5x5x1 HAMMER CRAFTING ---------------

        // Stone 5x5x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.STONE_5X5X1_HAMMER.get())
            .pattern("AAB")
            .pattern("AAB")
            .pattern(" C ")
            .define('A', Items.SMOOTH_STONE)
            .define('B', Items.STONE)
            .define('C', Items.STICK)
            .unlockedBy("has_cobblestone", has(Items.STONE))
            .save(output, "stone_5x5x1_hammer");

        // Copper 5x5x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.COPPER_5X5X1_HAMMER.get())
            .pattern("AAB")
            .pattern("AAB")
            .pattern(" C ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('B', Items.COPPER_INGOT)
            .define('C', Items.STICK)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_5x5x1_hammer");

        // Iron 5x5x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.IRON_5X5X1_HAMMER.get())
            .pattern("AAB")
            .pattern("AAB")
            .pattern(" C ")
            .define('A', Items.IRON_BLOCK)
            .define('B', Items.IRON_INGOT)
            .define('C', Items.STICK)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_5x5x1_hammer");

        // Gold 5x5x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.GOLD_5X5X1_HAMMER.get())
            .pattern("AAB")
            .pattern("AAB")
            .pattern(" C ")
            .define('A', Items.GOLD_BLOCK)
            .define('B', Items.GOLD_INGOT)
            .define('C', Items.STICK)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_5x5x1_hammer");

        // Diamond 5x5x1 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.DIAMOND_5X5X1_HAMMER.get())
            .pattern("AAB")
            .pattern("AAB")
            .pattern(" C ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('B', Items.DIAMOND)
            .define('C', Items.BLAZE_ROD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_5x5x1_hammer");

        // Netherite 5x5x1 Hammer recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_5X5X1_HAMMER.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.MISC,
            CommonItems.NETHERITE_5X5X1_HAMMER.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_5x5x1_hammer");
 
        // --------------- 5x5x5 HAMMER CRAFTING ---------------

        // Stone 5x5x5 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.STONE_5X5X5_HAMMER.get())
            .pattern("AAA")
            .pattern("AAA")
            .pattern(" C ")
            .define('A', Items.SMOOTH_STONE)
            .define('C', Items.STICK)
            .unlockedBy("has_cobblestone", has(Items.STONE))
            .save(output, "stone_5x5x5_hammer");

        // Copper 5x5x5 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.COPPER_5X5X5_HAMMER.get())
            .pattern("AAA")
            .pattern("AAA")
            .pattern(" C ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('C', Items.STICK)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_5x5x5_hammer");

        // Iron 5x5x5 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.IRON_5X5X5_HAMMER.get())
            .pattern("AAA")
            .pattern("AAA")
            .pattern(" C ")
            .define('A', Items.IRON_BLOCK)
            .define('C', Items.STICK)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_5x5x5_hammer");

        // Gold 5x5x5 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.GOLD_5X5X5_HAMMER.get())
            .pattern("AAA")
            .pattern("AAA")
            .pattern(" C ")
            .define('A', Items.GOLD_BLOCK)
            .define('C', Items.STICK)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_5x5x5_hammer");

        // Diamond 5x5x5 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, CommonItems.DIAMOND_5X5X5_HAMMER.get())
            .pattern("AAA")
            .pattern("AAA")
            .pattern(" C ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('C', Items.BLAZE_ROD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_5x5x5_hammer");

        // Netherite 5x5x5 Hammer recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_5X5X5_HAMMER.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.MISC,
            CommonItems.NETHERITE_5X5X5_HAMMER.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_5x5x5_hammer");
 
        // Mending Wrench recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.MENDING_WRENCH.get())
            .pattern(" AA")
            .pattern(" BA")
            .pattern("C  ")
            .define('A', Items.GOLD_BLOCK)
            .define('B', Items.DIAMOND_BLOCK)
            .define('C', Items.EMERALD_BLOCK)
            .unlockedBy("has_emerald", has(Items.EMERALD))
            .save(output, "mending_wrench");
            
        // 9x9x9 Hammer recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.HAMMER_9X9X9.get())
            .pattern("NHN")
            .pattern(" B ")
            .pattern(" B ")
            .define('N', Items.NETHERITE_BLOCK)
            .define('B', Items.BREEZE_ROD)
            .define('H', Items.HEAVY_CORE)
            .unlockedBy("has_netherite_5x5x5_hammer", has(CommonItems.NETHERITE_5X5X5_HAMMER.get()))
            .save(output, "hammer_9x9x9");

        // --------------- GLASS CUTTER CRAFTING ---------------

        // Stone Glass Cutter recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.STONE_GLASS_CUTTER.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.SMOOTH_STONE)
            .define('S', Items.AMETHYST_SHARD)
            .unlockedBy("has_cobblestone", has(Items.STONE))
            .save(output, "stone_glass_cutter");

        // Copper Glass Cutter recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.COPPER_GLASS_CUTTER.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.COPPER_BLOCK.weathering().unaffected())
            .define('S', Items.AMETHYST_SHARD)
            .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
            .save(output, "copper_glass_cutter");

        // Iron Glass Cutter recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.IRON_GLASS_CUTTER.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.IRON_BLOCK)
            .define('S', Items.AMETHYST_SHARD)
            .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
            .save(output, "iron_glass_cutter");

        // Gold Glass Cutter recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.GOLD_GLASS_CUTTER.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.GOLD_BLOCK)
            .define('S', Items.AMETHYST_SHARD)
            .unlockedBy("has_gold_ingot", has(Items.GOLD_INGOT))
            .save(output, "gold_glass_cutter");

        // Diamond Glass Cutter recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, CommonItems.DIAMOND_GLASS_CUTTER.get())
            .pattern("AA ")
            .pattern(" S ")
            .pattern(" S ")
            .define('A', Items.DIAMOND_BLOCK)
            .define('S', Items.AMETHYST_SHARD)
            .unlockedBy("has_diamond", has(Items.DIAMOND))
            .save(output, "diamond_glass_cutter");

        // Netherite Glass Cutter recipe
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(CommonItems.DIAMOND_GLASS_CUTTER.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.TOOLS,
            CommonItems.NETHERITE_GLASS_CUTTER.get()
        ).unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, "netherite_glass_cutter");
        
        // --------------- MISC RECIPES ---------------

        // Red Sand from Sand recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, Items.RED_SAND, 8)
            .pattern("AAA")
            .pattern("ABA")
            .pattern("AAA")
            .define('A', Items.SAND)
            .define('B', Items.DYE.red())
            .unlockedBy("has_sand", has(Items.SAND))
            .save(output, "red_sand_from_sand");
    }
}
