/*
 * Declares every item of the coktools namespace as a deferred entry and hands them to the mod
 * event bus for registration. Each static field adds one named factory to the shared ITEMS
 * register when the class loads. The factories themselves run later, when the item registry is
 * built, and each receives its full registry name. A factory first stamps that name onto a fresh
 * Item.Properties as the item's key, then sets rarity and, for some tools, stack size, durability
 * and enchantability, before calling the item's constructor. The two block items read their blocks
 * from ModBlocks at that later moment, and register must be called once during mod setup so the
 * queued factories reach the game.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.ixlafen.coktools.concrete_mixer.ConcreteMixerBlockItem;
import org.ixlafen.coktools.custom.Maul;
import org.ixlafen.coktools.custom.Mending_Wrench;
import org.ixlafen.coktools.custom.Scythe;
import org.ixlafen.coktools.custom.Spade;
import org.ixlafen.coktools.glass_cutter.Glass_Cutter;
import org.ixlafen.coktools.glass_cutter.Glass_CutterTiers;
import org.ixlafen.coktools.hammer_3x3x1.Copper_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Diamond_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Gold_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Hammer3x3x1Tiers;
import org.ixlafen.coktools.hammer_3x3x1.Iron_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Netherite_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Stone_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Copper_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Diamond_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Gold_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Hammer3x3x3Tiers;
import org.ixlafen.coktools.hammer_3x3x3.Iron_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Netherite_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Stone_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Copper_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Diamond_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Gold_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Hammer5x5x1Tiers;
import org.ixlafen.coktools.hammer_5x5x1.Iron_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Netherite_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Stone_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Copper_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Diamond_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Gold_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Hammer5x5x5Tiers;
import org.ixlafen.coktools.hammer_5x5x5.Iron_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Netherite_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Stone_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_9x9x9.TNT_9x9x9_Hammer;
import org.ixlafen.coktools.rock_crusher.RockCrusherBlockItem;

/**
 * Holds only static state and is never instantiated here. The DeferredItem fields stay unbound
 * until the item registry event has run, so calling get() on any of them before then fails instead
 * of returning an item.
 */
public class ModItems {
    /**
     * Single register for the namespace coktools. Each ITEMS.register call below prefixes its path
     * with this namespace, so "mending_wrench" becomes coktools:mending_wrench. Paths must be
     * unique within the register, because adding the same name twice is rejected with an exception
     * when the class loads.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("coktools");

    /**
     * Factory pattern used by every entry: the lambda's argument is the full ResourceLocation,
     * which is wrapped into an item-registry key and set on the properties, so the item's id
     * equals the name it is registered under. This entry limits stacks to 1 and passes no material
     * or durability, so anything beyond stack size and rarity is left to the Mending_Wrench
     * constructor.
     */
    public static final DeferredItem<Mending_Wrench> MENDING_WRENCH = ITEMS.register("mending_wrench", registryName -> new Mending_Wrench(new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).stacksTo(1).rarity(Rarity.RARE)));

    /**
     * Six scythes share one shape and differ only in the vanilla ToolMaterial constant. These
     * properties carry only the id and rarity, so durability and enchantability, if any, are left
     * to the Scythe constructor and the material it receives.
     */
    public static final DeferredItem<Scythe> NETHERITE_SCYTHE = ITEMS.register("netherite_scythe", registryName -> new Scythe(ToolMaterial.NETHERITE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    /**
     * Worked trace: the path "diamond_scythe" reaches the factory as coktools:diamond_scythe, and
     * ResourceKey.create turns that into the item-registry key for the same location. The item's
     * key and its registry entry therefore cannot drift apart.
     */
    public static final DeferredItem<Scythe> DIAMOND_SCYTHE = ITEMS.register("diamond_scythe", registryName -> new Scythe(ToolMaterial.DIAMOND, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Scythe> GOLD_SCYTHE = ITEMS.register("gold_scythe", registryName -> new Scythe(ToolMaterial.GOLD, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Scythe> IRON_SCYTHE = ITEMS.register("iron_scythe", registryName -> new Scythe(ToolMaterial.IRON, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Scythe> STONE_SCYTHE = ITEMS.register("stone_scythe", registryName -> new Scythe(ToolMaterial.STONE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    /**
     * Adding a scythe tier means one more line of this shape with a new unique path and a
     * ToolMaterial constant. Nothing else in this file needs to change for it to be registered.
     */
    public static final DeferredItem<Scythe> COPPER_SCYTHE = ITEMS.register("copper_scythe", registryName -> new Scythe(ToolMaterial.COPPER, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));


    /**
     * Mauls repeat the scythe pattern exactly, one per material, with only id and rarity on the
     * properties. Anything tied to the material happens inside the Maul constructor.
     */
    public static final DeferredItem<Maul> NETHERITE_MAUL = ITEMS.register("netherite_maul", registryName -> new Maul(ToolMaterial.NETHERITE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Maul> DIAMOND_MAUL = ITEMS.register("diamond_maul", registryName -> new Maul(ToolMaterial.DIAMOND, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Maul> GOLD_MAUL = ITEMS.register("gold_maul", registryName -> new Maul(ToolMaterial.GOLD, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Maul> IRON_MAUL = ITEMS.register("iron_maul", registryName -> new Maul(ToolMaterial.IRON, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Maul> STONE_MAUL = ITEMS.register("stone_maul", registryName -> new Maul(ToolMaterial.STONE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Maul> COPPER_MAUL = ITEMS.register("copper_maul", registryName -> new Maul(ToolMaterial.COPPER, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));

    /**
     * Spades take an extra int between the material and the properties. Every tier passes the same
     * 2, so that argument does not scale with the material; changing it for one tier means editing
     * that line alone.
     */
    public static final DeferredItem<Spade> NETHERITE_SPADE = ITEMS.register("netherite_spade", registryName -> new Spade(ToolMaterial.NETHERITE, 2, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Spade> DIAMOND_SPADE = ITEMS.register("diamond_spade", registryName -> new Spade(ToolMaterial.DIAMOND, 2, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Spade> GOLD_SPADE = ITEMS.register("gold_spade", registryName -> new Spade(ToolMaterial.GOLD, 2, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Spade> IRON_SPADE = ITEMS.register("iron_spade", registryName -> new Spade(ToolMaterial.IRON, 2, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Spade> STONE_SPADE = ITEMS.register("stone_spade", registryName -> new Spade(ToolMaterial.STONE, 2, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));
    public static final DeferredItem<Spade> COPPER_SPADE = ITEMS.register("copper_spade", registryName -> new Spade(ToolMaterial.COPPER, 2, new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));

    /**
     * Glass cutters use their own Glass_CutterTiers values instead of ToolMaterial. The same tier
     * constant goes to the constructor and is read for durability and enchantability, so the item
     * and its stack components agree on those numbers. Changing a tier's durability() changes the
     * maximum damage set here.
     */
    public static final DeferredItem<Glass_Cutter> NETHERITE_GLASS_CUTTER = ITEMS.register("netherite_glass_cutter",
            (registryName) -> new Glass_Cutter(
                    Glass_CutterTiers.NETHERITE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .stacksTo(1)
                            .durability(Glass_CutterTiers.NETHERITE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Glass_CutterTiers.NETHERITE.enchantmentValue())
            )
    );
    /**
     * Each block repeats the netherite one with a different tier. The tier named in the
     * constructor and the two tiers read in the properties must be the same constant; otherwise
     * the item would hold one tier while its stacks use another tier's numbers.
     */
    public static final DeferredItem<Glass_Cutter> DIAMOND_GLASS_CUTTER = ITEMS.register("diamond_glass_cutter",
            (registryName) -> new Glass_Cutter(
                    Glass_CutterTiers.DIAMOND,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .stacksTo(1)
                            .durability(Glass_CutterTiers.DIAMOND.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Glass_CutterTiers.DIAMOND.enchantmentValue())
            )
    );
    /**
     * The tier getters are called inside the lambda, so their values are read when the factory
     * runs during registration, not when ModItems is loaded.
     */
    public static final DeferredItem<Glass_Cutter> GOLD_GLASS_CUTTER = ITEMS.register("gold_glass_cutter",
            (registryName) -> new Glass_Cutter(
                    Glass_CutterTiers.GOLD,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .stacksTo(1)
                            .durability(Glass_CutterTiers.GOLD.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Glass_CutterTiers.GOLD.enchantmentValue())
            )
    );
    /**
     * Iron follows the same three-way use of one tier constant: constructor argument, maximum
     * damage and enchantability.
     */
    public static final DeferredItem<Glass_Cutter> IRON_GLASS_CUTTER = ITEMS.register("iron_glass_cutter",
            (registryName) -> new Glass_Cutter(
                    Glass_CutterTiers.IRON,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .stacksTo(1)
                            .durability(Glass_CutterTiers.IRON.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Glass_CutterTiers.IRON.enchantmentValue())
            )
    );
    /**
     * For the stone cutter, the maximum damage is whatever Glass_CutterTiers.STONE.durability()
     * returns when this factory runs.
     */
    public static final DeferredItem<Glass_Cutter> STONE_GLASS_CUTTER = ITEMS.register("stone_glass_cutter",
            (registryName) -> new Glass_Cutter(
                    Glass_CutterTiers.STONE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .stacksTo(1)
                            .durability(Glass_CutterTiers.STONE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Glass_CutterTiers.STONE.enchantmentValue())
            )
    );
    /**
     * In vanilla Item.Properties, durability() also fixes the stack size to 1, so the stacksTo(1)
     * before it on every glass cutter and the durability call both end in single-item stacks.
     */
    public static final DeferredItem<Glass_Cutter> COPPER_GLASS_CUTTER = ITEMS.register("copper_glass_cutter",
            (registryName) -> new Glass_Cutter(
                    Glass_CutterTiers.COPPER,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .stacksTo(1)
                            .durability(Glass_CutterTiers.COPPER.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Glass_CutterTiers.COPPER.enchantmentValue())
            )
    );

    // HAMMERS! There's gonna be a ton of these so brace yourselves
    public static final DeferredItem<Netherite_3x3x3_Hammer> NETHERITE_3X3X3_HAMMER = ITEMS.register("netherite_3x3x3_hammer",
            (registryName) -> new Netherite_3x3x3_Hammer(
                    Hammer3x3x3Tiers.NETHERITE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x3Tiers.NETHERITE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x3Tiers.NETHERITE.enchantmentValue())
            )
    );
    /**
     * The hammers follow the glass cutter pattern, but each size (3x3x3, 3x3x1, 5x5x5, 5x5x1) has
     * its own tier enum, and each material and size pair has its own class. That gives 24 area
     * hammers across six materials. None calls stacksTo, yet durability() sets the stack size to
     * 1, so each hammer still stacks to one.
     */
    public static final DeferredItem<Netherite_3x3x1_Hammer> NETHERITE_3X3X1_HAMMER = ITEMS.register("netherite_3x3x1_hammer",
            (registryName) -> new Netherite_3x3x1_Hammer(
                    Hammer3x3x1Tiers.NETHERITE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x1Tiers.NETHERITE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x1Tiers.NETHERITE.enchantmentValue())
            )
    );
    /**
     * The size enum must match the class: Netherite_5x5x5_Hammer is given
     * Hammer5x5x5Tiers.NETHERITE, and that same enum supplies its durability and enchantability.
     * Mixing enums would compile and silently give a hammer another size's numbers.
     */
    public static final DeferredItem<Netherite_5x5x5_Hammer> NETHERITE_5X5X5_HAMMER = ITEMS.register("netherite_5x5x5_hammer",
            (registryName) -> new Netherite_5x5x5_Hammer(
                    Hammer5x5x5Tiers.NETHERITE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x5Tiers.NETHERITE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x5Tiers.NETHERITE.enchantmentValue())
            )
    );
    /**
     * Netherite 5x5x1 reads its tier from Hammer5x5x1Tiers, independent of the 5x5x5 enum, so the
     * two sizes can carry different durability for the same material.
     */
    public static final DeferredItem<Netherite_5x5x1_Hammer> NETHERITE_5X5X1_HAMMER = ITEMS.register("netherite_5x5x1_hammer",
            (registryName) -> new Netherite_5x5x1_Hammer(
                    Hammer5x5x1Tiers.NETHERITE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x1Tiers.NETHERITE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x1Tiers.NETHERITE.enchantmentValue())
            )
    );

    /**
     * The diamond entries repeat the four sizes in the same order as netherite: 3x3x3, 3x3x1,
     * 5x5x5, 5x5x1. Gold, iron and stone keep that order too.
     */
    public static final DeferredItem<Diamond_3x3x3_Hammer> DIAMOND_3X3X3_HAMMER = ITEMS.register("diamond_3x3x3_hammer",
            (registryName) -> new Diamond_3x3x3_Hammer(
                    Hammer3x3x3Tiers.DIAMOND,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x3Tiers.DIAMOND.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x3Tiers.DIAMOND.enchantmentValue())
            )
    );

    /**
     * Each diamond hammer reads Hammer…Tiers.DIAMOND from its own size enum for the constructor,
     * durability and enchantability alike.
     */
    public static final DeferredItem<Diamond_3x3x1_Hammer> DIAMOND_3X3X1_HAMMER = ITEMS.register("diamond_3x3x1_hammer",
            (registryName) -> new Diamond_3x3x1_Hammer(
                    Hammer3x3x1Tiers.DIAMOND,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x1Tiers.DIAMOND.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x1Tiers.DIAMOND.enchantmentValue())
            )
    );
    /**
     * Diamond 5x5x5 draws on Hammer5x5x5Tiers, shared with the other 5x5x5 materials.
     */
    public static final DeferredItem<Diamond_5x5x5_Hammer> DIAMOND_5X5X5_HAMMER = ITEMS.register("diamond_5x5x5_hammer",
            (registryName) -> new Diamond_5x5x5_Hammer(
                    Hammer5x5x5Tiers.DIAMOND,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x5Tiers.DIAMOND.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x5Tiers.DIAMOND.enchantmentValue())
            )
    );
    /**
     * Diamond 5x5x1 draws on Hammer5x5x1Tiers.DIAMOND for all three uses.
     */
    public static final DeferredItem<Diamond_5x5x1_Hammer> DIAMOND_5X5X1_HAMMER = ITEMS.register("diamond_5x5x1_hammer",
            (registryName) -> new Diamond_5x5x1_Hammer(
                    Hammer5x5x1Tiers.DIAMOND,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x1Tiers.DIAMOND.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x1Tiers.DIAMOND.enchantmentValue())
            )
    );

    /**
     * Worked trace: "gold_3x3x3_hammer" becomes coktools:gold_3x3x3_hammer. Its maximum damage is
     * Hammer3x3x3Tiers.GOLD.durability(), read when this factory runs.
     */
    public static final DeferredItem<Gold_3x3x3_Hammer> GOLD_3X3X3_HAMMER = ITEMS.register("gold_3x3x3_hammer",
            (registryName) -> new Gold_3x3x3_Hammer(
                    Hammer3x3x3Tiers.GOLD,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x3Tiers.GOLD.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x3Tiers.GOLD.enchantmentValue())
            )
    );
    /**
     * Gold 3x3x1 uses the GOLD constant of the 3x3x1 enum, not the 3x3x3 one above.
     */
    public static final DeferredItem<Gold_3x3x1_Hammer> GOLD_3X3X1_HAMMER = ITEMS.register("gold_3x3x1_hammer",
            (registryName) -> new Gold_3x3x1_Hammer(
                    Hammer3x3x1Tiers.GOLD,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x1Tiers.GOLD.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x1Tiers.GOLD.enchantmentValue())
            )
    );
    /**
     * Gold 5x5x5 reads Hammer5x5x5Tiers.GOLD for its constructor, durability and enchantability.
     */
    public static final DeferredItem<Gold_5x5x5_Hammer> GOLD_5X5X5_HAMMER = ITEMS.register("gold_5x5x5_hammer",
            (registryName) -> new Gold_5x5x5_Hammer(
                    Hammer5x5x5Tiers.GOLD,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x5Tiers.GOLD.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x5Tiers.GOLD.enchantmentValue())
            )
    );
    /**
     * Gold 5x5x1 reads Hammer5x5x1Tiers.GOLD in the same three places.
     */
    public static final DeferredItem<Gold_5x5x1_Hammer> GOLD_5X5X1_HAMMER = ITEMS.register("gold_5x5x1_hammer",
            (registryName) -> new Gold_5x5x1_Hammer(
                    Hammer5x5x1Tiers.GOLD,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x1Tiers.GOLD.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x1Tiers.GOLD.enchantmentValue())
            )
    );

    /**
     * Iron hammers repeat the four-size block with each enum's IRON constant.
     */
    public static final DeferredItem<Iron_3x3x3_Hammer> IRON_3X3X3_HAMMER = ITEMS.register("iron_3x3x3_hammer",
            (registryName) -> new Iron_3x3x3_Hammer(
                    Hammer3x3x3Tiers.IRON,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x3Tiers.IRON.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x3Tiers.IRON.enchantmentValue())
            )
    );
    /**
     * Iron 3x3x1 uses Hammer3x3x1Tiers.IRON.
     */
    public static final DeferredItem<Iron_3x3x1_Hammer> IRON_3X3X1_HAMMER = ITEMS.register("iron_3x3x1_hammer",
            (registryName) -> new Iron_3x3x1_Hammer(
                    Hammer3x3x1Tiers.IRON,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x1Tiers.IRON.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x1Tiers.IRON.enchantmentValue())
            )
    );
    /**
     * Iron 5x5x5 uses Hammer5x5x5Tiers.IRON.
     */
    public static final DeferredItem<Iron_5x5x5_Hammer> IRON_5X5X5_HAMMER = ITEMS.register("iron_5x5x5_hammer",
            (registryName) -> new Iron_5x5x5_Hammer(
                    Hammer5x5x5Tiers.IRON,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x5Tiers.IRON.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x5Tiers.IRON.enchantmentValue())
            )
    );
    /**
     * Iron 5x5x1 uses Hammer5x5x1Tiers.IRON.
     */
    public static final DeferredItem<Iron_5x5x1_Hammer> IRON_5X5X1_HAMMER = ITEMS.register("iron_5x5x1_hammer",
            (registryName) -> new Iron_5x5x1_Hammer(
                    Hammer5x5x1Tiers.IRON,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x1Tiers.IRON.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x1Tiers.IRON.enchantmentValue())
            )
    );

    /**
     * Stone hammers repeat the four-size block with each enum's STONE constant.
     */
    public static final DeferredItem<Stone_3x3x3_Hammer> STONE_3X3X3_HAMMER = ITEMS.register("stone_3x3x3_hammer",
            (registryName) -> new Stone_3x3x3_Hammer(
                    Hammer3x3x3Tiers.STONE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x3Tiers.STONE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x3Tiers.STONE.enchantmentValue())
            )
    );
    /**
     * Stone 3x3x1 uses Hammer3x3x1Tiers.STONE.
     */
    public static final DeferredItem<Stone_3x3x1_Hammer> STONE_3X3X1_HAMMER = ITEMS.register("stone_3x3x1_hammer",
            (registryName) -> new Stone_3x3x1_Hammer(
                    Hammer3x3x1Tiers.STONE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x1Tiers.STONE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x1Tiers.STONE.enchantmentValue())
            )
    );
    /**
     * Stone 5x5x5 uses Hammer5x5x5Tiers.STONE.
     */
    public static final DeferredItem<Stone_5x5x5_Hammer> STONE_5X5X5_HAMMER = ITEMS.register("stone_5x5x5_hammer",
            (registryName) -> new Stone_5x5x5_Hammer(
                    Hammer5x5x5Tiers.STONE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x5Tiers.STONE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x5Tiers.STONE.enchantmentValue())
            )
    );
    /**
     * Stone 5x5x1 uses Hammer5x5x1Tiers.STONE.
     */
    public static final DeferredItem<Stone_5x5x1_Hammer> STONE_5X5X1_HAMMER = ITEMS.register("stone_5x5x1_hammer",
            (registryName) -> new Stone_5x5x1_Hammer(
                    Hammer5x5x1Tiers.STONE,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x1Tiers.STONE.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x1Tiers.STONE.enchantmentValue())
            )
    );

    /**
     * Copper lists 3x3x1 before 3x3x3 and 5x5x1 before 5x5x5, the reverse of the other materials.
     * Entries are added to ITEMS in declaration order, so the copper hammers are queued in that
     * order.
     */
    public static final DeferredItem<Copper_3x3x1_Hammer> COPPER_3X3X1_HAMMER = ITEMS.register("copper_3x3x1_hammer",
            (registryName) -> new Copper_3x3x1_Hammer(
                    Hammer3x3x1Tiers.COPPER,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x1Tiers.COPPER.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x1Tiers.COPPER.enchantmentValue())
            )
    );

    /**
     * Copper 3x3x3 uses Hammer3x3x3Tiers.COPPER in all three places.
     */
    public static final DeferredItem<Copper_3x3x3_Hammer> COPPER_3X3X3_HAMMER = ITEMS.register("copper_3x3x3_hammer",
            (registryName) -> new Copper_3x3x3_Hammer(
                    Hammer3x3x3Tiers.COPPER,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer3x3x3Tiers.COPPER.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer3x3x3Tiers.COPPER.enchantmentValue())
            )
    );

    /**
     * Copper 5x5x1 uses Hammer5x5x1Tiers.COPPER.
     */
    public static final DeferredItem<Copper_5x5x1_Hammer> COPPER_5X5X1_HAMMER = ITEMS.register("copper_5x5x1_hammer",
            (registryName) -> new Copper_5x5x1_Hammer(
                    Hammer5x5x1Tiers.COPPER,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x1Tiers.COPPER.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x1Tiers.COPPER.enchantmentValue())
            )
    );

    /**
     * Copper 5x5x5 uses Hammer5x5x5Tiers.COPPER.
     */
    public static final DeferredItem<Copper_5x5x5_Hammer> COPPER_5X5X5_HAMMER = ITEMS.register("copper_5x5x5_hammer",
            (registryName) -> new Copper_5x5x5_Hammer(
                    Hammer5x5x5Tiers.COPPER,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName))
                            .durability(Hammer5x5x5Tiers.COPPER.durability())
                            .rarity(Rarity.RARE)
                            .enchantable(Hammer5x5x5Tiers.COPPER.enchantmentValue())
            )
    );

    /**
     * Registered under hammer_9x9x9 rather than a material-prefixed path, and given no tier
     * argument. durability(1) sets a maximum damage of 1, so one point of damage is enough to
     * break it. Its enchantability is taken from the vanilla ToolMaterial.NETHERITE, not from any
     * hammer tier enum.
     */
    public static final DeferredItem<TNT_9x9x9_Hammer> HAMMER_9X9X9 = ITEMS.register("hammer_9x9x9", registryName -> new TNT_9x9x9_Hammer(new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE).stacksTo(1).durability(1).enchantable(ToolMaterial.NETHERITE.enchantmentValue())));

    /**
     * ModBlocks.CONCRETE_MIXER.get() sits inside the factory, so it runs during item registration,
     * after NeoForge has filled the block registry. Calling it in the field initializer would hit
     * an unbound holder. The explicit cast narrows the holder's value to the Block that the
     * constructor takes.
     */
    public static final DeferredItem<ConcreteMixerBlockItem> CONCRETE_MIXER = ITEMS.register(
            "concrete_mixer", (registryName) ->
                    new ConcreteMixerBlockItem((Block) ModBlocks.CONCRETE_MIXER.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));

    /**
     * The same timing rule applies here: the block is read only when the factory runs. ModBlocks'
     * register must therefore also be attached to the bus, or get() finds no value and item
     * registration fails.
     */
    public static final DeferredItem<RockCrusherBlockItem> ROCK_CRUSHER = ITEMS.register(
            "rock_crusher", (registryName) ->
                    new RockCrusherBlockItem((Block) ModBlocks.ROCK_CRUSHER.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM,registryName)).rarity(Rarity.RARE)));

    /**
     * Call this once from mod setup with the mod event bus, before the registries are built.
     * Touching ModItems here runs every static initializer above first, so all entries are queued
     * in ITEMS before it subscribes. Entries added after the registry event has fired are
     * rejected.
     */
    public static void register(IEventBus eventBus) {
        // Subscribes the register to the bus so the queued factories run during the item registry
        // event. Attaching the same register to a bus a second time throws.
        ITEMS.register(eventBus);
    }
}
