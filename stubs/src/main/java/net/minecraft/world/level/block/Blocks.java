// Plain stand-in for Minecraft's Blocks, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ColorSet;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;

/**
 * The vanilla blocks the callers name, registered as minecraft:<name>, with hardness, tool tags,
 * harvest tiers and each block's own drop rule. Touching this class must not touch Items.
 */
public final class Blocks {
    private static final int ANY = 0;
    private static final int STONE_TIER = 1;
    private static final int IRON_TIER = 2;
    private static final int DIAMOND_TIER = 3;

    public static final Block AIR = register("air", new Block(props(0).air().noCollision().noLootTable()));

    // ----- stone family (pickaxe, needs a correct tool) -----
    public static final Block STONE = stoneLike("stone", 1.5F, ANY, "cobblestone");
    public static final Block COBBLESTONE = stone("cobblestone", 2.0F);
    public static final Block MOSSY_COBBLESTONE = stone("mossy_cobblestone", 2.0F);
    public static final Block SMOOTH_STONE = stone("smooth_stone", 2.0F);
    public static final Block STONE_BRICKS = stone("stone_bricks", 1.5F);
    public static final Block CRACKED_STONE_BRICKS = stone("cracked_stone_bricks", 1.5F);
    public static final Block MOSSY_STONE_BRICKS = stone("mossy_stone_bricks", 1.5F);
    public static final Block CHISELED_STONE_BRICKS = stone("chiseled_stone_bricks", 1.5F);
    public static final Block MOSSY_COBBLESTONE_WALL = stone("mossy_cobblestone_wall", 2.0F);
    public static final Block MOSSY_STONE_BRICK_WALL = stone("mossy_stone_brick_wall", 1.5F);
    public static final Block GRANITE = stone("granite", 1.5F);
    public static final Block POLISHED_GRANITE = stone("polished_granite", 1.5F);
    public static final Block DIORITE = stone("diorite", 1.5F);
    public static final Block POLISHED_DIORITE = stone("polished_diorite", 1.5F);
    public static final Block ANDESITE = stone("andesite", 1.5F);
    public static final Block POLISHED_ANDESITE = stone("polished_andesite", 1.5F);
    public static final Block TUFF = stone("tuff", 1.5F);
    public static final Block POLISHED_TUFF = stone("polished_tuff", 1.5F);
    public static final Block CHISELED_TUFF = stone("chiseled_tuff", 1.5F);
    public static final Block TUFF_BRICKS = stone("tuff_bricks", 1.5F);
    public static final Block CHISELED_TUFF_BRICKS = stone("chiseled_tuff_bricks", 1.5F);
    public static final Block DEEPSLATE = stoneLike("deepslate", 3.0F, ANY, "cobbled_deepslate");
    public static final Block COBBLED_DEEPSLATE = stone("cobbled_deepslate", 3.5F);
    public static final Block POLISHED_DEEPSLATE = stone("polished_deepslate", 3.5F);
    public static final Block DEEPSLATE_BRICKS = stone("deepslate_bricks", 3.5F);
    public static final Block CRACKED_DEEPSLATE_BRICKS = stone("cracked_deepslate_bricks", 3.5F);
    public static final Block DEEPSLATE_TILES = stone("deepslate_tiles", 3.5F);
    public static final Block CRACKED_DEEPSLATE_TILES = stone("cracked_deepslate_tiles", 3.5F);
    public static final Block CHISELED_DEEPSLATE = stone("chiseled_deepslate", 3.5F);
    public static final Block REINFORCED_DEEPSLATE = register("reinforced_deepslate",
            new Block(props(55.0F).noLootTable()));
    public static final Block NETHERRACK = stone("netherrack", 0.4F);
    public static final Block NETHER_BRICKS = stone("nether_bricks", 2.0F);
    public static final Block RED_NETHER_BRICKS = stone("red_nether_bricks", 2.0F);
    public static final Block CRACKED_NETHER_BRICKS = stone("cracked_nether_bricks", 2.0F);
    public static final Block CHISELED_NETHER_BRICKS = stone("chiseled_nether_bricks", 2.0F);
    public static final Block BLACKSTONE = stone("blackstone", 1.5F);
    public static final Block POLISHED_BLACKSTONE = stone("polished_blackstone", 2.0F);
    public static final Block POLISHED_BLACKSTONE_BRICKS = stone("polished_blackstone_bricks", 1.5F);
    public static final Block CRACKED_POLISHED_BLACKSTONE_BRICKS = stone("cracked_polished_blackstone_bricks", 1.5F);
    public static final Block CHISELED_POLISHED_BLACKSTONE = stone("chiseled_polished_blackstone", 1.5F);
    public static final Block GILDED_BLACKSTONE = rule(stone("gilded_blackstone", 1.5F), loot ->
            !loot.harvestable() ? List.of()
                    : !loot.silk() && loot.chance(0.1F) ? loot.item("gold_nugget", loot.between(2, 5)) : loot.self());
    public static final Block BASALT = stone("basalt", 1.25F);
    public static final Block POLISHED_BASALT = stone("polished_basalt", 1.25F);
    public static final Block SMOOTH_BASALT = stone("smooth_basalt", 1.25F);
    public static final Block END_STONE = stone("end_stone", 3.0F);
    public static final Block END_STONE_BRICKS = stone("end_stone_bricks", 3.0F);
    public static final Block PURPUR_BLOCK = stone("purpur_block", 1.5F);
    public static final Block PURPUR_PILLAR = stone("purpur_pillar", 1.5F);
    public static final Block QUARTZ_BLOCK = stone("quartz_block", 0.8F);
    public static final Block CHISELED_QUARTZ_BLOCK = stone("chiseled_quartz_block", 0.8F);
    public static final Block QUARTZ_PILLAR = stone("quartz_pillar", 0.8F);
    public static final Block QUARTZ_BRICKS = stone("quartz_bricks", 0.8F);
    public static final Block SMOOTH_QUARTZ = stone("smooth_quartz", 2.0F);
    public static final Block PRISMARINE = stone("prismarine", 1.5F);
    public static final Block PRISMARINE_BRICKS = stone("prismarine_bricks", 1.5F);
    public static final Block DARK_PRISMARINE = stone("dark_prismarine", 1.5F);
    public static final Block BRICKS = stone("bricks", 2.0F);
    public static final Block SANDSTONE = stone("sandstone", 0.8F);
    public static final Block SMOOTH_SANDSTONE = stone("smooth_sandstone", 2.0F);
    public static final Block CUT_SANDSTONE = stone("cut_sandstone", 0.8F);
    public static final Block CHISELED_SANDSTONE = stone("chiseled_sandstone", 0.8F);
    public static final Block RED_SANDSTONE = stone("red_sandstone", 0.8F);
    public static final Block SMOOTH_RED_SANDSTONE = stone("smooth_red_sandstone", 2.0F);
    public static final Block CUT_RED_SANDSTONE = stone("cut_red_sandstone", 0.8F);
    public static final Block CHISELED_RED_SANDSTONE = stone("chiseled_red_sandstone", 0.8F);
    public static final Block OBSIDIAN = tier(stone("obsidian", 50.0F), DIAMOND_TIER);
    public static final Block CRYING_OBSIDIAN = tier(stone("crying_obsidian", 50.0F), DIAMOND_TIER);
    public static final Block ANCIENT_DEBRIS = tier(stone("ancient_debris", 30.0F), DIAMOND_TIER);

    // ----- ores: silk touch keeps the ore, otherwise the mined item -----
    public static final Block COAL_ORE = ore("coal_ore", 3.0F, ANY, "coal", 1, 1);
    public static final Block DEEPSLATE_COAL_ORE = ore("deepslate_coal_ore", 4.5F, ANY, "coal", 1, 1);
    public static final Block IRON_ORE = ore("iron_ore", 3.0F, STONE_TIER, "raw_iron", 1, 1);
    public static final Block DEEPSLATE_IRON_ORE = ore("deepslate_iron_ore", 4.5F, STONE_TIER, "raw_iron", 1, 1);
    public static final Block COPPER_ORE = ore("copper_ore", 3.0F, STONE_TIER, "raw_copper", 2, 5);
    public static final Block DEEPSLATE_COPPER_ORE = ore("deepslate_copper_ore", 4.5F, STONE_TIER, "raw_copper", 2, 5);
    public static final Block LAPIS_ORE = ore("lapis_ore", 3.0F, STONE_TIER, "lapis_lazuli", 4, 9);
    public static final Block DEEPSLATE_LAPIS_ORE = ore("deepslate_lapis_ore", 4.5F, STONE_TIER, "lapis_lazuli", 4, 9);
    public static final Block GOLD_ORE = ore("gold_ore", 3.0F, IRON_TIER, "raw_gold", 1, 1);
    public static final Block DEEPSLATE_GOLD_ORE = ore("deepslate_gold_ore", 4.5F, IRON_TIER, "raw_gold", 1, 1);
    public static final Block REDSTONE_ORE = ore("redstone_ore", 3.0F, IRON_TIER, "redstone", 4, 5);
    public static final Block DEEPSLATE_REDSTONE_ORE = ore("deepslate_redstone_ore", 4.5F, IRON_TIER, "redstone", 4, 5);
    public static final Block DIAMOND_ORE = ore("diamond_ore", 3.0F, IRON_TIER, "diamond", 1, 1);
    public static final Block DEEPSLATE_DIAMOND_ORE = ore("deepslate_diamond_ore", 4.5F, IRON_TIER, "diamond", 1, 1);
    public static final Block EMERALD_ORE = ore("emerald_ore", 3.0F, IRON_TIER, "emerald", 1, 1);
    public static final Block DEEPSLATE_EMERALD_ORE = ore("deepslate_emerald_ore", 4.5F, IRON_TIER, "emerald", 1, 1);
    public static final Block NETHER_QUARTZ_ORE = ore("nether_quartz_ore", 3.0F, ANY, "quartz", 1, 1);
    public static final Block NETHER_GOLD_ORE = ore("nether_gold_ore", 3.0F, ANY, "gold_nugget", 2, 6);

    // ----- storage blocks and machines -----
    public static final Block COAL_BLOCK = stone("coal_block", 5.0F);
    public static final Block IRON_BLOCK = tier(stone("iron_block", 5.0F), STONE_TIER);
    public static final Block COPPER_BLOCK = tier(stone("copper_block", 3.0F), STONE_TIER);
    public static final Block LAPIS_BLOCK = tier(stone("lapis_block", 3.0F), STONE_TIER);
    public static final Block GOLD_BLOCK = tier(stone("gold_block", 3.0F), IRON_TIER);
    public static final Block DIAMOND_BLOCK = tier(stone("diamond_block", 5.0F), IRON_TIER);
    public static final Block EMERALD_BLOCK = tier(stone("emerald_block", 5.0F), IRON_TIER);
    public static final Block REDSTONE_BLOCK = stone("redstone_block", 5.0F);
    public static final Block NETHERITE_BLOCK = tier(stone("netherite_block", 50.0F), DIAMOND_TIER);
    public static final Block HEAVY_CORE = tag(register("heavy_core", new Block(props(10.0F))), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block HOPPER = stone("hopper", 3.0F);
    public static final Block PISTON = tag(register("piston", new Block(props(1.5F))), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block SPAWNER = rule(stone("spawner", 5.0F), loot -> List.of());
    public static final Block BEDROCK = register("bedrock", new Block(props(-1.0F).noLootTable()));
    public static final Block TNT = register("tnt", new Block(props(0.0F)));

    // ----- amethyst -----
    public static final Block AMETHYST_BLOCK = stone("amethyst_block", 1.5F);
    public static final Block BUDDING_AMETHYST = rule(tag(register("budding_amethyst", new Block(props(1.5F))),
            BlockTags.MINEABLE_WITH_PICKAXE), loot -> List.of());
    public static final Block AMETHYST_CLUSTER = rule(tag(register("amethyst_cluster", new Block(props(1.5F))),
            BlockTags.MINEABLE_WITH_PICKAXE), loot -> loot.silk() ? loot.self()
            : loot.item("amethyst_shard", loot.tool.isCorrectToolForDrops(loot.state) ? 4 : 2));

    // ----- glass and ice: nothing without Silk Touch -----
    public static final Block GLASS = silkOnly(register("glass", new Block(props(0.3F))));
    public static final Block TINTED_GLASS = register("tinted_glass", new Block(props(0.3F)));
    public static final Block GLASS_PANE = silkOnly(register("glass_pane", new Block(props(0.3F))));
    public static final ColorSet<Block> STAINED_GLASS = new ColorSet<>(color ->
            silkOnly(register(color.getName() + "_stained_glass", new Block(props(0.3F)))));
    public static final ColorSet<Block> STAINED_GLASS_PANE = new ColorSet<>(color ->
            silkOnly(register(color.getName() + "_stained_glass_pane", new Block(props(0.3F)))));
    public static final Block GLOWSTONE = rule(register("glowstone", new Block(props(0.3F))),
            loot -> loot.silk() ? loot.self() : loot.item("glowstone_dust", loot.between(2, 4)));
    public static final Block SEA_LANTERN = rule(register("sea_lantern", new Block(props(0.3F))),
            loot -> loot.silk() ? loot.self() : loot.item("prismarine_crystals", loot.between(2, 3)));
    public static final Block ICE = silkOnly(tag(register("ice", new Block(props(0.5F))), BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.ICE));
    public static final Block PACKED_ICE = silkOnly(tag(register("packed_ice", new Block(props(0.5F))), BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.ICE));
    public static final Block BLUE_ICE = silkOnly(tag(register("blue_ice", new Block(props(2.8F))), BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.ICE));

    // ----- concrete -----
    public static final ColorSet<Block> CONCRETE = new ColorSet<>(color -> stone(color.getName() + "_concrete", 1.8F));
    public static final ColorSet<Block> CONCRETE_POWDER = new ColorSet<>(color ->
            tag(register(color.getName() + "_concrete_powder", new FallingBlock(props(0.5F).sound(SoundType.SAND))),
                    BlockTags.MINEABLE_WITH_SHOVEL));

    // ----- soil (shovel) -----
    public static final Block DIRT = soil("dirt", 0.5F, BlockTags.DIRT);
    public static final Block GRASS_BLOCK = toDirtUnlessSilk(soil("grass_block", 0.6F, BlockTags.DIRT));
    public static final Block COARSE_DIRT = soil("coarse_dirt", 0.5F, BlockTags.DIRT);
    public static final Block PODZOL = toDirtUnlessSilk(soil("podzol", 0.5F, BlockTags.DIRT));
    public static final Block MYCELIUM = toDirtUnlessSilk(soil("mycelium", 0.6F, BlockTags.DIRT));
    public static final Block ROOTED_DIRT = soil("rooted_dirt", 0.5F, BlockTags.DIRT);
    public static final Block MUD = soil("mud", 0.5F, BlockTags.DIRT);
    public static final Block FARMLAND = rule(soil("farmland", 0.6F), loot -> loot.item("dirt", 1));
    public static final Block CLAY = rule(soil("clay", 0.6F), loot -> loot.silk() ? loot.self() : loot.item("clay_ball", 4));
    public static final Block SOUL_SAND = soil("soul_sand", 0.5F);
    public static final Block SOUL_SOIL = soil("soul_soil", 0.5F);
    public static final Block SAND = tag(register("sand", new FallingBlock(props(0.5F).sound(SoundType.SAND))), BlockTags.MINEABLE_WITH_SHOVEL);
    public static final Block RED_SAND = tag(register("red_sand", new FallingBlock(props(0.5F).sound(SoundType.SAND))), BlockTags.MINEABLE_WITH_SHOVEL);
    public static final Block GRAVEL = rule(tag(register("gravel", new FallingBlock(props(0.6F).sound(SoundType.GRAVEL))),
            BlockTags.MINEABLE_WITH_SHOVEL), loot -> !loot.silk() && loot.chance(0.1F) ? loot.item("flint", 1) : loot.self());
    public static final Block MOSS_BLOCK = tag(register("moss_block", new Block(props(0.1F))), BlockTags.MINEABLE_WITH_HOE, BlockTags.DIRT);
    public static final Block CRIMSON_NYLIUM = nylium("crimson_nylium");
    public static final Block WARPED_NYLIUM = nylium("warped_nylium");

    // ----- trees -----
    public static final Block OAK_LOG = log("oak_log");
    public static final Block SPRUCE_LOG = log("spruce_log");
    public static final Block BIRCH_LOG = log("birch_log");
    public static final Block JUNGLE_LOG = log("jungle_log");
    public static final Block ACACIA_LOG = log("acacia_log");
    public static final Block DARK_OAK_LOG = log("dark_oak_log");
    public static final Block MANGROVE_LOG = log("mangrove_log");
    public static final Block CHERRY_LOG = log("cherry_log");
    public static final Block PALE_OAK_LOG = log("pale_oak_log");
    public static final Block POPLAR_LOG = log("poplar_log");
    public static final Block CRIMSON_STEM = log("crimson_stem");
    public static final Block WARPED_STEM = log("warped_stem");
    public static final Block OAK_PLANKS = tag(register("oak_planks", new Block(props(2.0F).sound(SoundType.WOOD))), BlockTags.MINEABLE_WITH_AXE);
    public static final Block SPRUCE_PLANKS = tag(register("spruce_planks", new Block(props(2.0F).sound(SoundType.WOOD))), BlockTags.MINEABLE_WITH_AXE);
    public static final Block BIRCH_PLANKS = tag(register("birch_planks", new Block(props(2.0F).sound(SoundType.WOOD))), BlockTags.MINEABLE_WITH_AXE);
    public static final Block MANGROVE_ROOTS = tag(register("mangrove_roots", new Block(props(0.7F).sound(SoundType.WOOD))), BlockTags.MINEABLE_WITH_AXE);
    public static final Block OAK_SAPLING = sapling("oak_sapling");
    public static final Block SPRUCE_SAPLING = sapling("spruce_sapling");
    public static final Block BIRCH_SAPLING = sapling("birch_sapling");
    public static final Block JUNGLE_SAPLING = sapling("jungle_sapling");
    public static final Block ACACIA_SAPLING = sapling("acacia_sapling");
    public static final Block DARK_OAK_SAPLING = sapling("dark_oak_sapling");
    public static final Block CHERRY_SAPLING = sapling("cherry_sapling");
    public static final Block PALE_OAK_SAPLING = sapling("pale_oak_sapling");
    public static final Block POPLAR_SAPLING = sapling("poplar_sapling");
    public static final Block MANGROVE_PROPAGULE = tag(register("mangrove_propagule",
            new MangrovePropaguleBlock(plant())), BlockTags.SAPLINGS);
    public static final Block CRIMSON_FUNGUS = register("crimson_fungus", new FungusBlock(plant()));
    public static final Block WARPED_FUNGUS = register("warped_fungus", new FungusBlock(plant()));
    public static final Block OAK_LEAVES = leaves("oak_leaves", OAK_SAPLING, true);
    public static final Block SPRUCE_LEAVES = leaves("spruce_leaves", SPRUCE_SAPLING, false);
    public static final Block BIRCH_LEAVES = leaves("birch_leaves", BIRCH_SAPLING, false);
    public static final Block JUNGLE_LEAVES = leaves("jungle_leaves", JUNGLE_SAPLING, false);
    public static final Block ACACIA_LEAVES = leaves("acacia_leaves", ACACIA_SAPLING, false);
    public static final Block DARK_OAK_LEAVES = leaves("dark_oak_leaves", DARK_OAK_SAPLING, true);
    public static final Block MANGROVE_LEAVES = leaves("mangrove_leaves", null, false);
    public static final Block CHERRY_LEAVES = leaves("cherry_leaves", CHERRY_SAPLING, false);
    public static final Block PALE_OAK_LEAVES = leaves("pale_oak_leaves", PALE_OAK_SAPLING, false);
    public static final Block POPLAR_LEAVES = leaves("poplar_leaves", POPLAR_SAPLING, false);
    public static final Block NETHER_WART_BLOCK = tag(register("nether_wart_block", new Block(props(1.0F))), BlockTags.MINEABLE_WITH_HOE);
    public static final Block WARPED_WART_BLOCK = tag(register("warped_wart_block", new Block(props(1.0F))), BlockTags.MINEABLE_WITH_HOE);
    public static final Block SHROOMLIGHT = tag(register("shroomlight", new Block(props(1.0F))), BlockTags.MINEABLE_WITH_HOE);

    // ----- crops and plants -----
    public static final Block WHEAT = tag(register("wheat", new CropBlock(plant())), BlockTags.CROPS);
    public static final Block CARROTS = tag(register("carrots", new CropBlock(plant(), "carrot", "carrot")), BlockTags.CROPS);
    public static final Block POTATOES = tag(register("potatoes", new CropBlock(plant(), "potato", "potato")), BlockTags.CROPS);
    public static final Block BEETROOTS = tag(register("beetroots", new BeetrootBlock(plant())), BlockTags.CROPS);
    public static final Block NETHER_WART = register("nether_wart", new NetherWartBlock(plant()));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(plant()));
    public static final Block SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(plant()));
    public static final Block PUMPKIN = tag(register("pumpkin", new Block(props(1.0F).sound(SoundType.WOOD))), BlockTags.MINEABLE_WITH_AXE);
    public static final Block MELON = rule(tag(register("melon", new Block(props(1.0F).sound(SoundType.WOOD))), BlockTags.MINEABLE_WITH_AXE),
            loot -> loot.silk() ? loot.self() : loot.item("melon_slice", loot.between(3, 7)));
    public static final Block PUMPKIN_STEM = tag(register("pumpkin_stem", new StemBlock("pumpkin_seeds", plant())), BlockTags.CROPS);
    public static final Block MELON_STEM = tag(register("melon_stem", new StemBlock("melon_seeds", plant())), BlockTags.CROPS);
    public static final Block ATTACHED_PUMPKIN_STEM = register("attached_pumpkin_stem", new AttachedStemBlock("pumpkin_seeds", plant()));
    public static final Block ATTACHED_MELON_STEM = register("attached_melon_stem", new AttachedStemBlock("melon_seeds", plant()));
    public static final Block SHORT_GRASS = rule(register("short_grass", new VegetationBlock(plant())),
            loot -> loot.shears() ? loot.self() : loot.chance(0.125F) ? loot.item("wheat_seeds", 1) : List.of());
    public static final Block FERN = rule(register("fern", new VegetationBlock(plant())),
            loot -> loot.shears() ? loot.self() : loot.chance(0.125F) ? loot.item("wheat_seeds", 1) : List.of());
    public static final Block DANDELION = register("dandelion", new VegetationBlock(plant()));
    public static final Block POPPY = register("poppy", new VegetationBlock(plant()));
    public static final Block DEAD_BUSH = rule(register("dead_bush", new VegetationBlock(plant())),
            loot -> loot.shears() ? loot.self() : loot.item("stick", loot.between(0, 2)));

    // ----- fluids and fire -----
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, props(100.0F).noCollision().noLootTable()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, props(100.0F).noCollision().noLootTable()));
    public static final Block FIRE = register("fire", new BaseFireBlock(props(0.0F).noCollision().noLootTable()));

    private Blocks() {
    }

    // ----- helpers -----

    private static BlockBehaviour.Properties props(float hardness) {
        // Every block built from here gets MapColor.STONE unless a later call replaces it, so
        // sand, glass, planks and pumpkins all show stone colour, unlike Minecraft, which gives
        // them their own map colours. Only strength(hardness) is set, so no block gets the
        // separate, much higher blast resistance Minecraft gives blocks such as obsidian.
        return BlockBehaviour.Properties.of().strength(hardness).mapColor(MapColor.STONE);
    }

    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.of().instabreak().noCollision().sound(SoundType.GRASS).mapColor(MapColor.PLANT);
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }

    @SafeVarargs
    private static Block tag(Block block, TagKey<Block>... tags) {
        for (TagKey<Block> tag : tags) {
            // In Minecraft a TagKey is only a name, and tag contents come from data packs. This
            // stub fills the tag in code, so a block's tags here are the ones these helpers pass
            // it.
            tag.add(block);
        }
        return block;
    }

    private static Block rule(Block block, Block.DropRule rule) {
        // Minecraft's Block has no such field and takes its drops from a data-driven loot table.
        // In this stub the rule stored here decides the drops by itself, and a later rule call on
        // the same block replaces an earlier one.
        block.dropRule = rule;
        return block;
    }

    /** Adds the block to the incorrect-for tags of every tier below the one it needs. */
    private static Block tier(Block block, int tier) {
        if (tier >= STONE_TIER) {
            BlockTags.INCORRECT_FOR_WOODEN_TOOL.add(block);
            BlockTags.INCORRECT_FOR_GOLD_TOOL.add(block);
        }
        if (tier >= IRON_TIER) {
            BlockTags.INCORRECT_FOR_STONE_TOOL.add(block);
            BlockTags.INCORRECT_FOR_COPPER_TOOL.add(block);
        }
        if (tier >= DIAMOND_TIER) {
            BlockTags.INCORRECT_FOR_IRON_TOOL.add(block);
        }
        return block;
    }

    /** A pickaxe block that needs a correct tool and drops itself. */
    private static Block stone(String name, float hardness) {
        return tag(register(name, new Block(props(hardness).requiresCorrectToolForDrops())), BlockTags.MINEABLE_WITH_PICKAXE);
    }

    /** A pickaxe block that drops another block unless mined with Silk Touch. */
    private static Block stoneLike(String name, float hardness, int tier, String drop) {
        return rule(tier(stone(name, hardness), tier),
                loot -> !loot.harvestable() ? List.of() : loot.silk() ? loot.self() : loot.item(drop, 1));
    }

    private static Block ore(String name, float hardness, int tier, String drop, int min, int max) {
        return rule(tier(stone(name, hardness), tier),
                loot -> !loot.harvestable() ? List.of() : loot.silk() ? loot.self() : loot.item(drop, loot.between(min, max)));
    }

    private static Block silkOnly(Block block) {
        return rule(block, loot -> loot.silk() ? loot.self() : List.of());
    }

    private static Block toDirtUnlessSilk(Block block) {
        return rule(block, loot -> loot.silk() ? loot.self() : loot.item("dirt", 1));
    }

    @SafeVarargs
    private static Block soil(String name, float hardness, TagKey<Block>... extraTags) {
        Block block = tag(register(name, new Block(props(hardness).sound(SoundType.GRAVEL).mapColor(MapColor.DIRT))),
                BlockTags.MINEABLE_WITH_SHOVEL);
        return tag(block, extraTags);
    }

    private static Block nylium(String name) {
        return rule(stone(name, 0.4F), loot -> !loot.harvestable() ? List.of() : loot.silk() ? loot.self() : loot.item("netherrack", 1));
    }

    private static Block log(String name) {
        return tag(register(name, new Block(props(2.0F).sound(SoundType.WOOD).mapColor(MapColor.WOOD))),
                BlockTags.MINEABLE_WITH_AXE, BlockTags.LOGS);
    }

    private static Block sapling(String name) {
        return tag(register(name, new SaplingBlock(plant())), BlockTags.SAPLINGS);
    }

    private static Block leaves(String name, Block sapling, boolean apples) {
        return tag(register(name, new LeavesBlock(sapling, apples, props(0.2F).sound(SoundType.GRASS).mapColor(MapColor.PLANT))),
                BlockTags.MINEABLE_WITH_HOE, BlockTags.LEAVES);
    }
}
