// Plain stand-in for Minecraft's Items, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ColorSet;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The vanilla items the callers name, registered as minecraft:<name>. Every block of Blocks that
 * has an item form gets a BlockItem (explicit below, or added by the loop at the end), so
 * block.asItem() and new ItemStack(block) find it. Item tag members are filled here too.
 */
public final class Items {
    /**
     * In Minecraft, AIR is created from Blocks.AIR. Here it is a plain Item with default
     * properties and is not tied to any block, and the loop in the static block skips Blocks.AIR.
     */
    public static final Item AIR = item("air", new Item.Properties());

    // ----- block items the callers name -----
    public static final Item AMETHYST_BLOCK = block(Blocks.AMETHYST_BLOCK);
    public static final Item ANDESITE = block(Blocks.ANDESITE);
    public static final Item BASALT = block(Blocks.BASALT);
    public static final Item BLACKSTONE = block(Blocks.BLACKSTONE);
    public static final Item BRICKS = block(Blocks.BRICKS);
    public static final Item CHISELED_DEEPSLATE = block(Blocks.CHISELED_DEEPSLATE);
    public static final Item CHISELED_NETHER_BRICKS = block(Blocks.CHISELED_NETHER_BRICKS);
    public static final Item CHISELED_POLISHED_BLACKSTONE = block(Blocks.CHISELED_POLISHED_BLACKSTONE);
    public static final Item CHISELED_QUARTZ_BLOCK = block(Blocks.CHISELED_QUARTZ_BLOCK);
    public static final Item CHISELED_RED_SANDSTONE = block(Blocks.CHISELED_RED_SANDSTONE);
    public static final Item CHISELED_SANDSTONE = block(Blocks.CHISELED_SANDSTONE);
    public static final Item CHISELED_STONE_BRICKS = block(Blocks.CHISELED_STONE_BRICKS);
    public static final Item CHISELED_TUFF = block(Blocks.CHISELED_TUFF);
    public static final Item CHISELED_TUFF_BRICKS = block(Blocks.CHISELED_TUFF_BRICKS);
    public static final Item COBBLED_DEEPSLATE = block(Blocks.COBBLED_DEEPSLATE);
    public static final Item COBBLESTONE = block(Blocks.COBBLESTONE);
    public static final Item CRACKED_DEEPSLATE_BRICKS = block(Blocks.CRACKED_DEEPSLATE_BRICKS);
    public static final Item CRACKED_DEEPSLATE_TILES = block(Blocks.CRACKED_DEEPSLATE_TILES);
    public static final Item CRACKED_NETHER_BRICKS = block(Blocks.CRACKED_NETHER_BRICKS);
    public static final Item CRACKED_POLISHED_BLACKSTONE_BRICKS = block(Blocks.CRACKED_POLISHED_BLACKSTONE_BRICKS);
    public static final Item CRACKED_STONE_BRICKS = block(Blocks.CRACKED_STONE_BRICKS);
    public static final Item CUT_RED_SANDSTONE = block(Blocks.CUT_RED_SANDSTONE);
    public static final Item CUT_SANDSTONE = block(Blocks.CUT_SANDSTONE);
    public static final Item DARK_PRISMARINE = block(Blocks.DARK_PRISMARINE);
    public static final Item DEEPSLATE = block(Blocks.DEEPSLATE);
    public static final Item DEEPSLATE_BRICKS = block(Blocks.DEEPSLATE_BRICKS);
    public static final Item DEEPSLATE_TILES = block(Blocks.DEEPSLATE_TILES);
    public static final Item DIAMOND_BLOCK = block(Blocks.DIAMOND_BLOCK);
    public static final Item DIORITE = block(Blocks.DIORITE);
    public static final Item EMERALD_BLOCK = block(Blocks.EMERALD_BLOCK);
    public static final Item END_STONE = block(Blocks.END_STONE);
    public static final Item END_STONE_BRICKS = block(Blocks.END_STONE_BRICKS);
    public static final Item GILDED_BLACKSTONE = block(Blocks.GILDED_BLACKSTONE);
    public static final Item GOLD_BLOCK = block(Blocks.GOLD_BLOCK);
    public static final Item GRANITE = block(Blocks.GRANITE);
    public static final Item GRAVEL = block(Blocks.GRAVEL);
    public static final Item HEAVY_CORE = block(Blocks.HEAVY_CORE);
    public static final Item HOPPER = block(Blocks.HOPPER);
    public static final Item IRON_BLOCK = block(Blocks.IRON_BLOCK);
    public static final Item MOSSY_COBBLESTONE = block(Blocks.MOSSY_COBBLESTONE);
    public static final Item MOSSY_COBBLESTONE_WALL = block(Blocks.MOSSY_COBBLESTONE_WALL);
    public static final Item MOSSY_STONE_BRICKS = block(Blocks.MOSSY_STONE_BRICKS);
    public static final Item MOSSY_STONE_BRICK_WALL = block(Blocks.MOSSY_STONE_BRICK_WALL);
    public static final Item NETHERITE_BLOCK = block(Blocks.NETHERITE_BLOCK);
    public static final Item NETHERRACK = block(Blocks.NETHERRACK);
    public static final Item NETHER_BRICKS = block(Blocks.NETHER_BRICKS);
    public static final Item PISTON = block(Blocks.PISTON);
    public static final Item POLISHED_ANDESITE = block(Blocks.POLISHED_ANDESITE);
    public static final Item POLISHED_BASALT = block(Blocks.POLISHED_BASALT);
    public static final Item POLISHED_BLACKSTONE = block(Blocks.POLISHED_BLACKSTONE);
    public static final Item POLISHED_BLACKSTONE_BRICKS = block(Blocks.POLISHED_BLACKSTONE_BRICKS);
    public static final Item POLISHED_DEEPSLATE = block(Blocks.POLISHED_DEEPSLATE);
    public static final Item POLISHED_DIORITE = block(Blocks.POLISHED_DIORITE);
    public static final Item POLISHED_GRANITE = block(Blocks.POLISHED_GRANITE);
    public static final Item POLISHED_TUFF = block(Blocks.POLISHED_TUFF);
    public static final Item PRISMARINE = block(Blocks.PRISMARINE);
    public static final Item PRISMARINE_BRICKS = block(Blocks.PRISMARINE_BRICKS);
    public static final Item PURPUR_BLOCK = block(Blocks.PURPUR_BLOCK);
    public static final Item PURPUR_PILLAR = block(Blocks.PURPUR_PILLAR);
    public static final Item QUARTZ_BLOCK = block(Blocks.QUARTZ_BLOCK);
    public static final Item QUARTZ_BRICKS = block(Blocks.QUARTZ_BRICKS);
    public static final Item QUARTZ_PILLAR = block(Blocks.QUARTZ_PILLAR);
    public static final Item RED_NETHER_BRICKS = block(Blocks.RED_NETHER_BRICKS);
    public static final Item RED_SAND = block(Blocks.RED_SAND);
    public static final Item RED_SANDSTONE = block(Blocks.RED_SANDSTONE);
    public static final Item REINFORCED_DEEPSLATE = block(Blocks.REINFORCED_DEEPSLATE);
    public static final Item SAND = block(Blocks.SAND);
    public static final Item SANDSTONE = block(Blocks.SANDSTONE);
    public static final Item SMOOTH_BASALT = block(Blocks.SMOOTH_BASALT);
    public static final Item SMOOTH_QUARTZ = block(Blocks.SMOOTH_QUARTZ);
    public static final Item SMOOTH_RED_SANDSTONE = block(Blocks.SMOOTH_RED_SANDSTONE);
    public static final Item SMOOTH_SANDSTONE = block(Blocks.SMOOTH_SANDSTONE);
    public static final Item SMOOTH_STONE = block(Blocks.SMOOTH_STONE);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item STONE_BRICKS = block(Blocks.STONE_BRICKS);
    public static final Item TNT = block(Blocks.TNT);
    public static final Item TUFF = block(Blocks.TUFF);
    public static final Item TUFF_BRICKS = block(Blocks.TUFF_BRICKS);

    // ----- plain items the callers name -----
    public static final Item AMETHYST_SHARD = item("amethyst_shard");
    public static final Item BLAZE_ROD = item("blaze_rod");
    public static final Item BREEZE_ROD = item("breeze_rod");
    public static final Item BUCKET = item("bucket", new Item.Properties().stacksTo(16));
    public static final Item COPPER_INGOT = item("copper_ingot");
    public static final Item DIAMOND = item("diamond");
    public static final Item EMERALD = item("emerald");
    public static final Item ENCHANTED_BOOK = item("enchanted_book", new Item.Properties().stacksTo(1));
    public static final Item GLASS_BOTTLE = item("glass_bottle");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item GOLD_NUGGET = item("gold_nugget");
    public static final Item IRON_INGOT = item("iron_ingot");
    public static final Item NETHERITE_INGOT = item("netherite_ingot");
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = item("netherite_upgrade_smithing_template");
    public static final Item POTION = item("potion", new Item.Properties().stacksTo(1));
    public static final Item PRISMARINE_SHARD = item("prismarine_shard");
    public static final Item QUARTZ = item("quartz");
    public static final Item STICK = item("stick");
    public static final Item WATER_BUCKET = item("water_bucket", new Item.Properties().stacksTo(1));

    // ----- colour families and copper -----
    public static final ColorSet<Item> DYE = new ColorSet<>(color -> item(color.getName() + "_dye"));
    public static final ColorSet<Item> CONCRETE = new ColorSet<>(color -> block(Blocks.CONCRETE.pick(color)));
    public static final ColorSet<Item> CONCRETE_POWDER = new ColorSet<>(color -> block(Blocks.CONCRETE_POWDER.pick(color)));
    public static final CopperBlockItems COPPER_BLOCK = new CopperBlockItems(new WeatheringItems(block(Blocks.COPPER_BLOCK)));

    // ----- seeds and crops: the crop block's item has the seed's name -----
    public static final Item WHEAT_SEEDS = block(Blocks.WHEAT, "wheat_seeds");
    public static final Item WHEAT = item("wheat");
    public static final Item CARROT = block(Blocks.CARROTS, "carrot");
    public static final Item POTATO = block(Blocks.POTATOES, "potato");
    public static final Item BEETROOT_SEEDS = block(Blocks.BEETROOTS, "beetroot_seeds");
    public static final Item BEETROOT = item("beetroot");
    public static final Item NETHER_WART = block(Blocks.NETHER_WART, "nether_wart");
    public static final Item SWEET_BERRIES = block(Blocks.SWEET_BERRY_BUSH, "sweet_berries");
    public static final Item PUMPKIN_SEEDS = block(Blocks.PUMPKIN_STEM, "pumpkin_seeds");
    public static final Item MELON_SEEDS = block(Blocks.MELON_STEM, "melon_seeds");
    public static final Item MELON_SLICE = item("melon_slice");
    public static final Item APPLE = item("apple");

    // ----- what vanilla blocks drop -----
    public static final Item COAL = item("coal");
    public static final Item RAW_IRON = item("raw_iron");
    public static final Item RAW_COPPER = item("raw_copper");
    public static final Item RAW_GOLD = item("raw_gold");
    public static final Item LAPIS_LAZULI = item("lapis_lazuli");
    public static final Item REDSTONE = item("redstone");
    public static final Item GLOWSTONE_DUST = item("glowstone_dust");
    public static final Item PRISMARINE_CRYSTALS = item("prismarine_crystals");
    public static final Item CLAY_BALL = item("clay_ball");
    public static final Item FLINT = item("flint");

    // ----- vanilla tools -----
    public static final Item SHEARS = item("shears", new Item.Properties().durability(238));
    public static final Item WOODEN_PICKAXE = item("wooden_pickaxe", new Item.Properties().pickaxe(ToolMaterial.WOOD, 1.0F, -2.8F));
    public static final Item STONE_PICKAXE = item("stone_pickaxe", new Item.Properties().pickaxe(ToolMaterial.STONE, 1.0F, -2.8F));
    public static final Item COPPER_PICKAXE = item("copper_pickaxe", new Item.Properties().pickaxe(ToolMaterial.COPPER, 1.0F, -2.8F));
    public static final Item IRON_PICKAXE = item("iron_pickaxe", new Item.Properties().pickaxe(ToolMaterial.IRON, 1.0F, -2.8F));
    public static final Item GOLDEN_PICKAXE = item("golden_pickaxe", new Item.Properties().pickaxe(ToolMaterial.GOLD, 1.0F, -2.8F));
    public static final Item DIAMOND_PICKAXE = item("diamond_pickaxe", new Item.Properties().pickaxe(ToolMaterial.DIAMOND, 1.0F, -2.8F));
    public static final Item NETHERITE_PICKAXE = item("netherite_pickaxe", new Item.Properties().pickaxe(ToolMaterial.NETHERITE, 1.0F, -2.8F));
    public static final Item IRON_AXE = item("iron_axe", new Item.Properties().axe(ToolMaterial.IRON, 6.0F, -3.1F));
    public static final Item DIAMOND_AXE = item("diamond_axe", new Item.Properties().axe(ToolMaterial.DIAMOND, 5.0F, -3.0F));
    public static final Item IRON_SHOVEL = item("iron_shovel", new Item.Properties().shovel(ToolMaterial.IRON, 1.5F, -3.0F));
    public static final Item DIAMOND_SHOVEL = item("diamond_shovel", new Item.Properties().shovel(ToolMaterial.DIAMOND, 1.5F, -3.0F));
    public static final Item IRON_HOE = item("iron_hoe", new Item.Properties().hoe(ToolMaterial.IRON, -2.0F, -1.0F));

    /** Blocks with no item form of their own name (fluids, fire, crops and stems). */
    private static final Set<String> NO_ITEM = Set.of("water", "lava", "fire", "wheat", "carrots", "potatoes",
            "beetroots", "sweet_berry_bush", "pumpkin_stem", "melon_stem", "attached_pumpkin_stem", "attached_melon_stem");

    static {
        // Every other vanilla block gets its BlockItem under the block's own id (mods add their own).
        for (Block block : BuiltInRegistries.BLOCK) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            // Minecraft declares every block item explicitly and gives some blocks no item at all,
            // such as wall torches, potted plants and portals. This stub instead gives a BlockItem
            // to every minecraft-namespace block in its registry. The only exceptions are air, the
            // NO_ITEM paths, blocks already mapped in Item.BY_BLOCK and ids already used by an
            // item.
            if (id.getNamespace().equals("minecraft") && block != Blocks.AIR && !Item.BY_BLOCK.containsKey(block)
                    && !NO_ITEM.contains(id.getPath())
                    && !BuiltInRegistries.ITEM.containsKey(id)) {
                Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties()));
            }
        }
        fillTags();
    }

    private Items() {
    }

    /** The item tags' members. */
    private static void fillTags() {
        // Minecraft loads item tag members from data-pack JSON. Here they are filled in code:
        // planks and burnable logs are picked by id suffix, and the tool-material tags are listed
        // below.
        for (Item item : BuiltInRegistries.ITEM) {
            String path = BuiltInRegistries.ITEM.getKey(item).getPath();
            if (path.endsWith("_planks")) {
                ItemTags.PLANKS.add(item);
            }
            // Only ids ending in _log or _stem that do not start with crimson or warped count
            // here. Minecraft's logs_that_burn tag also holds the wood and stripped wood blocks,
            // such as oak_wood, and those are not added by this check.
            if ((path.endsWith("_log") || path.endsWith("_stem")) && item instanceof BlockItem) {
                if (!path.startsWith("crimson") && !path.startsWith("warped")) {
                    ItemTags.LOGS_THAT_BURN.add(item);
                }
            }
        }
        // This copies the planks present at this moment. In Minecraft, wooden_tool_materials
        // refers to the planks tag, so it follows any later change to that tag.
        ItemTags.WOODEN_TOOL_MATERIALS.add(ItemTags.PLANKS.members.toArray(new Item[0]));
        ItemTags.STONE_TOOL_MATERIALS.add(COBBLESTONE, COBBLED_DEEPSLATE, BLACKSTONE);
        ItemTags.COPPER_TOOL_MATERIALS.add(COPPER_INGOT);
        ItemTags.IRON_TOOL_MATERIALS.add(IRON_INGOT);
        ItemTags.GOLD_TOOL_MATERIALS.add(GOLD_INGOT);
        ItemTags.DIAMOND_TOOL_MATERIALS.add(DIAMOND);
        ItemTags.NETHERITE_TOOL_MATERIALS.add(NETHERITE_INGOT);
    }

    private static Item item(String name) {
        return item(name, new Item.Properties());
    }

    private static Item item(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(properties));
    }

    /** The block's item, under the block's own id. */
    private static Item block(Block block) {
        return block(block, BuiltInRegistries.BLOCK.getKey(block).getPath());
    }

    private static Item block(Block block, String name) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name),
                new BlockItem(block, new Item.Properties()));
    }

    /** The copper block family, by weathering stage. */
    public record CopperBlockItems(WeatheringItems weathering) {
    }

    /** One item per weathering stage (only the unaffected stage is used here). */
    public record WeatheringItems(Item unaffected) {
    }
}
