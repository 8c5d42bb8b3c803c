/*
 * Registers the mod's items under the "coktools" namespace through one shared deferred register
 * and keeps a static handle to each entry. Each entry pairs a registry name with a supplier that
 * builds the item from an Item.Properties whose id uses that same name, so no item object exists
 * until the register invokes its supplier. Tool-like entries take damage, speed, durability and
 * enchantability from vanilla ToolMaterial constants or from the mod's tier enums, one per hammer
 * shape and one for glass cutters. The concrete mixer and rock crusher block items fetch their
 * blocks from CommonBlocks inside their suppliers, so those blocks must be obtainable whenever the
 * suppliers run. Every entry is marked Rarity.RARE.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;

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
import org.ixlafen.coktools.util.registry.CoKDeferredRegister;
import org.ixlafen.coktools.util.registry.CoKRegistryObject;

/**
 * All fields are static and initialise in textual order when the class is first loaded, so each
 * register call below runs in declaration order. ITEMS must stay the first field, because every
 * later initialiser calls ITEMS.register and would hit a null reference if ITEMS came after it.
 * The TNT hammer, concrete mixer and rock crusher entries near the end follow the same pattern as
 * the tool groups.
 */
public class CommonItems {
    /**
     * The single register that every handle in this class is created through, bound to the
     * "coktools" namespace and the vanilla item registry key. Code elsewhere reaches the
     * registered items only through the CoKRegistryObject handles this register returns, so a new
     * item needs its own register call here.
     */
    public static final CoKDeferredRegister<Item> ITEMS = CoKDeferredRegister.create("coktools", Registries.ITEM);

    /**
     * Builds the item-registry key for a path in the "coktools" namespace; for example
     * id("iron_maul") yields the key coktools:iron_maul in Registries.ITEM. Every entry passes
     * this key to Item.Properties.setId with the same string it gives to ITEMS.register, and that
     * pairing should be kept when adding or renaming an entry.
     */
    private static ResourceKey<Item> id(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("coktools", name));
    }

    /**
     * The wrench gets no tool, durability or enchantability settings here, only a stack limit of
     * one and rare rarity, so any special behaviour must come from the Mending_Wrench class
     * itself.
     */
    public static final CoKRegistryObject<Mending_Wrench> MENDING_WRENCH = ITEMS.register("mending_wrench",
            () -> new Mending_Wrench(new Item.Properties().setId(id("mending_wrench"))
                    .stacksTo(1).rarity(Rarity.RARE)));

    //Mauls
    public static final CoKRegistryObject<Maul> NETHERITE_MAUL = ITEMS.register("netherite_maul",
            () -> new Maul(new Item.Properties().axe(ToolMaterial.NETHERITE, ToolMaterial.NETHERITE.attackDamageBonus() + 6.0F, -3.0F).setId(id("netherite_maul")).rarity(Rarity.RARE)));
    /**
     * Mauls are built with the vanilla axe properties helper, so they carry the material's
     * durability, mining settings and attribute modifiers like an axe of that material. The damage
     * argument is the material's own bonus plus a flat 6.0, so a material with a bonus of 2.0
     * passes 8.0, and the -3.0 speed offset is added to the player's base attack speed. The damage
     * gap between materials therefore matches the gap between their bonuses.
     */
    public static final CoKRegistryObject<Maul> DIAMOND_MAUL = ITEMS.register("diamond_maul",
            () -> new Maul(new Item.Properties().axe(ToolMaterial.DIAMOND, ToolMaterial.DIAMOND.attackDamageBonus() + 6.0F, -3.0F).setId(id("diamond_maul")).rarity(Rarity.RARE)));
    /**
     * Gold follows the same formula, so its maul damage is gold's attackDamageBonus plus 6.0.
     */
    public static final CoKRegistryObject<Maul> GOLD_MAUL = ITEMS.register("gold_maul",
            () -> new Maul(new Item.Properties().axe(ToolMaterial.GOLD, ToolMaterial.GOLD.attackDamageBonus() + 6.0F, -3.0F).setId(id("gold_maul")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Maul> IRON_MAUL = ITEMS.register("iron_maul",
            () -> new Maul(new Item.Properties().axe(ToolMaterial.IRON, ToolMaterial.IRON.attackDamageBonus() + 6.0F, -3.0F).setId(id("iron_maul")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Maul> STONE_MAUL = ITEMS.register("stone_maul",
            () -> new Maul(new Item.Properties().axe(ToolMaterial.STONE, ToolMaterial.STONE.attackDamageBonus() + 6.0F, -3.0F).setId(id("stone_maul")).rarity(Rarity.RARE)));
    /**
     * Copper uses the vanilla copper ToolMaterial, so its values come from the game's own copper
     * tier and not from a mod tier enum.
     */
    public static final CoKRegistryObject<Maul> COPPER_MAUL = ITEMS.register("copper_maul",
            () -> new Maul(new Item.Properties().axe(ToolMaterial.COPPER, ToolMaterial.COPPER.attackDamageBonus() + 6.0F, -3.0F).setId(id("copper_maul")).rarity(Rarity.RARE)));

    //Scythes
    public static final CoKRegistryObject<Scythe> NETHERITE_SCYTHE = ITEMS.register("netherite_scythe",
            () -> new Scythe(new Item.Properties().hoe(ToolMaterial.NETHERITE, ToolMaterial.NETHERITE.attackDamageBonus(), -3.0F).setId(id("netherite_scythe")).rarity(Rarity.RARE)));
    /**
     * Scythes use the vanilla hoe helper and pass the material's attackDamageBonus without any
     * added offset, unlike mauls and spades. A material with a bonus of 3.0 therefore passes
     * exactly 3.0, and the speed offset is the same -3.0 as the mauls.
     */
    public static final CoKRegistryObject<Scythe> DIAMOND_SCYTHE = ITEMS.register("diamond_scythe",
            () -> new Scythe(new Item.Properties().hoe(ToolMaterial.DIAMOND, ToolMaterial.DIAMOND.attackDamageBonus(), -3.0F).setId(id("diamond_scythe")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Scythe> GOLD_SCYTHE = ITEMS.register("gold_scythe",
            () -> new Scythe(new Item.Properties().hoe(ToolMaterial.GOLD, ToolMaterial.GOLD.attackDamageBonus(), -3.0F).setId(id("gold_scythe")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Scythe> IRON_SCYTHE = ITEMS.register("iron_scythe",
            () -> new Scythe(new Item.Properties().hoe(ToolMaterial.IRON, ToolMaterial.IRON.attackDamageBonus(), -3.0F).setId(id("iron_scythe")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Scythe> STONE_SCYTHE = ITEMS.register("stone_scythe",
            () -> new Scythe(new Item.Properties().hoe(ToolMaterial.STONE, ToolMaterial.STONE.attackDamageBonus(), -3.0F).setId(id("stone_scythe")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Scythe> COPPER_SCYTHE = ITEMS.register("copper_scythe",
            () -> new Scythe(new Item.Properties().hoe(ToolMaterial.COPPER, ToolMaterial.COPPER.attackDamageBonus(), -3.0F).setId(id("copper_scythe")).rarity(Rarity.RARE)));

    //Spades
    public static final CoKRegistryObject<Spade> NETHERITE_SPADE = ITEMS.register("netherite_spade",
            () -> new Spade(2, new Item.Properties().shovel(ToolMaterial.NETHERITE, ToolMaterial.NETHERITE.attackDamageBonus() + 1.5F, -3.0F).setId(id("netherite_spade")).rarity(Rarity.RARE)));
    /**
     * Spades use the vanilla shovel helper with the material bonus plus 1.5, so a bonus of 3.0
     * passes 4.5. The leading constant 2 is the same in every spade entry and goes straight to the
     * Spade constructor, separate from the properties.
     */
    public static final CoKRegistryObject<Spade> DIAMOND_SPADE = ITEMS.register("diamond_spade",
            () -> new Spade(2, new Item.Properties().shovel(ToolMaterial.DIAMOND, ToolMaterial.DIAMOND.attackDamageBonus() + 1.5F, -3.0F).setId(id("diamond_spade")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Spade> GOLD_SPADE = ITEMS.register("gold_spade",
            () -> new Spade(2, new Item.Properties().shovel(ToolMaterial.GOLD, ToolMaterial.GOLD.attackDamageBonus() + 1.5F, -3.0F).setId(id("gold_spade")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Spade> IRON_SPADE = ITEMS.register("iron_spade",
            () -> new Spade(2, new Item.Properties().shovel(ToolMaterial.IRON, ToolMaterial.IRON.attackDamageBonus() + 1.5F, -3.0F).setId(id("iron_spade")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Spade> STONE_SPADE = ITEMS.register("stone_spade",
            () -> new Spade(2, new Item.Properties().shovel(ToolMaterial.STONE, ToolMaterial.STONE.attackDamageBonus() + 1.5F, -3.0F).setId(id("stone_spade")).rarity(Rarity.RARE)));
    public static final CoKRegistryObject<Spade> COPPER_SPADE = ITEMS.register("copper_spade",
            () -> new Spade(2, new Item.Properties().shovel(ToolMaterial.COPPER, ToolMaterial.COPPER.attackDamageBonus() + 1.5F, -3.0F).setId(id("copper_spade")).rarity(Rarity.RARE)));

    //Glass_Cutters
    public static final CoKRegistryObject<Glass_Cutter> NETHERITE_GLASS_CUTTER = ITEMS.register("netherite_glass_cutter",
            () -> new Glass_Cutter(Glass_CutterTiers.NETHERITE, new Item.Properties().setId(id("netherite_glass_cutter")).stacksTo(1).durability(Glass_CutterTiers.NETHERITE.durability()).rarity(Rarity.RARE).enchantable(Glass_CutterTiers.NETHERITE.enchantmentValue())));
    /**
     * Glass cutters get no vanilla tool helper; durability and enchantability are read from the
     * same Glass_CutterTiers constant that is also passed to the constructor, and the stack limit
     * is set to one explicitly. To change a cutter's tier, all three references in its entry must
     * be updated together, or the item's durability would come from one tier while the constructor
     * receives another.
     */
    public static final CoKRegistryObject<Glass_Cutter> DIAMOND_GLASS_CUTTER = ITEMS.register("diamond_glass_cutter",
            () -> new Glass_Cutter(Glass_CutterTiers.DIAMOND, new Item.Properties().setId(id("diamond_glass_cutter")).stacksTo(1).durability(Glass_CutterTiers.DIAMOND.durability()).rarity(Rarity.RARE).enchantable(Glass_CutterTiers.DIAMOND.enchantmentValue())));
    public static final CoKRegistryObject<Glass_Cutter> GOLD_GLASS_CUTTER = ITEMS.register("gold_glass_cutter",
            () -> new Glass_Cutter(Glass_CutterTiers.GOLD, new Item.Properties().setId(id("gold_glass_cutter")).stacksTo(1).durability(Glass_CutterTiers.GOLD.durability()).rarity(Rarity.RARE).enchantable(Glass_CutterTiers.GOLD.enchantmentValue())));
    public static final CoKRegistryObject<Glass_Cutter> IRON_GLASS_CUTTER = ITEMS.register("iron_glass_cutter",
            () -> new Glass_Cutter(Glass_CutterTiers.IRON, new Item.Properties().setId(id("iron_glass_cutter")).stacksTo(1).durability(Glass_CutterTiers.IRON.durability()).rarity(Rarity.RARE).enchantable(Glass_CutterTiers.IRON.enchantmentValue())));
    public static final CoKRegistryObject<Glass_Cutter> STONE_GLASS_CUTTER = ITEMS.register("stone_glass_cutter",
            () -> new Glass_Cutter(Glass_CutterTiers.STONE, new Item.Properties().setId(id("stone_glass_cutter")).stacksTo(1).durability(Glass_CutterTiers.STONE.durability()).rarity(Rarity.RARE).enchantable(Glass_CutterTiers.STONE.enchantmentValue())));
    public static final CoKRegistryObject<Glass_Cutter> COPPER_GLASS_CUTTER = ITEMS.register("copper_glass_cutter",
            () -> new Glass_Cutter(Glass_CutterTiers.COPPER, new Item.Properties().setId(id("copper_glass_cutter")).stacksTo(1).durability(Glass_CutterTiers.COPPER.durability()).rarity(Rarity.RARE).enchantable(Glass_CutterTiers.COPPER.enchantmentValue())));


    //3x3x1Hammers
    public static final CoKRegistryObject<Netherite_3x3x1_Hammer> NETHERITE_3X3X1_HAMMER = ITEMS.register("netherite_3x3x1_hammer",
            () -> new Netherite_3x3x1_Hammer(Hammer3x3x1Tiers.NETHERITE, new Item.Properties().setId(id("netherite_3x3x1_hammer")).durability(Hammer3x3x1Tiers.NETHERITE.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x1Tiers.NETHERITE.enchantmentValue())));
    /**
     * Each hammer passes one Hammer3x3x1Tiers constant to its class constructor and reads
     * durability and enchantability from that same constant for its properties. Each material has
     * its own hammer class rather than a shared class with a tier argument, so a new material
     * needs both a new class and a tier constant. Unlike the glass cutters, no explicit stack
     * limit is set on the hammers.
     */
    public static final CoKRegistryObject<Diamond_3x3x1_Hammer> DIAMOND_3X3X1_HAMMER = ITEMS.register("diamond_3x3x1_hammer",
            () -> new Diamond_3x3x1_Hammer(Hammer3x3x1Tiers.DIAMOND, new Item.Properties().setId(id("diamond_3x3x1_hammer")).durability(Hammer3x3x1Tiers.DIAMOND.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x1Tiers.DIAMOND.enchantmentValue())));
    public static final CoKRegistryObject<Gold_3x3x1_Hammer> GOLD_3X3X1_HAMMER = ITEMS.register("gold_3x3x1_hammer",
            () -> new Gold_3x3x1_Hammer(Hammer3x3x1Tiers.GOLD, new Item.Properties().setId(id("gold_3x3x1_hammer")).durability(Hammer3x3x1Tiers.GOLD.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x1Tiers.GOLD.enchantmentValue())));
    public static final CoKRegistryObject<Iron_3x3x1_Hammer> IRON_3X3X1_HAMMER = ITEMS.register("iron_3x3x1_hammer",
            () -> new Iron_3x3x1_Hammer(Hammer3x3x1Tiers.IRON, new Item.Properties().setId(id("iron_3x3x1_hammer")).durability(Hammer3x3x1Tiers.IRON.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x1Tiers.IRON.enchantmentValue())));
    public static final CoKRegistryObject<Stone_3x3x1_Hammer> STONE_3X3X1_HAMMER = ITEMS.register("stone_3x3x1_hammer",
            () -> new Stone_3x3x1_Hammer(Hammer3x3x1Tiers.STONE, new Item.Properties().setId(id("stone_3x3x1_hammer")).durability(Hammer3x3x1Tiers.STONE.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x1Tiers.STONE.enchantmentValue())));
    public static final CoKRegistryObject<Copper_3x3x1_Hammer> COPPER_3X3X1_HAMMER = ITEMS.register("copper_3x3x1_hammer",
            () -> new Copper_3x3x1_Hammer(Hammer3x3x1Tiers.COPPER, new Item.Properties().setId(id("copper_3x3x1_hammer")).durability(Hammer3x3x1Tiers.COPPER.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x1Tiers.COPPER.enchantmentValue())));

    //3x3x3Hammers
    public static final CoKRegistryObject<Netherite_3x3x3_Hammer> NETHERITE_3X3X3_HAMMER = ITEMS.register("netherite_3x3x3_hammer",
            () -> new Netherite_3x3x3_Hammer(Hammer3x3x3Tiers.NETHERITE, new Item.Properties().setId(id("netherite_3x3x3_hammer")).durability(Hammer3x3x3Tiers.NETHERITE.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x3Tiers.NETHERITE.enchantmentValue())));
    /**
     * The 3x3x3 hammers repeat the 3x3x1 pattern with their own Hammer3x3x3Tiers enum, so their
     * durability and enchantability can be tuned apart from the flat variants of the same
     * material.
     */
    public static final CoKRegistryObject<Diamond_3x3x3_Hammer> DIAMOND_3X3X3_HAMMER = ITEMS.register("diamond_3x3x3_hammer",
            () -> new Diamond_3x3x3_Hammer(Hammer3x3x3Tiers.DIAMOND, new Item.Properties().setId(id("diamond_3x3x3_hammer")).durability(Hammer3x3x3Tiers.DIAMOND.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x3Tiers.DIAMOND.enchantmentValue())));
    public static final CoKRegistryObject<Gold_3x3x3_Hammer> GOLD_3X3X3_HAMMER = ITEMS.register("gold_3x3x3_hammer",
            () -> new Gold_3x3x3_Hammer(Hammer3x3x3Tiers.GOLD, new Item.Properties().setId(id("gold_3x3x3_hammer")).durability(Hammer3x3x3Tiers.GOLD.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x3Tiers.GOLD.enchantmentValue())));
    public static final CoKRegistryObject<Iron_3x3x3_Hammer> IRON_3X3X3_HAMMER = ITEMS.register("iron_3x3x3_hammer",
            () -> new Iron_3x3x3_Hammer(Hammer3x3x3Tiers.IRON, new Item.Properties().setId(id("iron_3x3x3_hammer")).durability(Hammer3x3x3Tiers.IRON.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x3Tiers.IRON.enchantmentValue())));
    public static final CoKRegistryObject<Stone_3x3x3_Hammer> STONE_3X3X3_HAMMER = ITEMS.register("stone_3x3x3_hammer",
            () -> new Stone_3x3x3_Hammer(Hammer3x3x3Tiers.STONE, new Item.Properties().setId(id("stone_3x3x3_hammer")).durability(Hammer3x3x3Tiers.STONE.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x3Tiers.STONE.enchantmentValue())));
    public static final CoKRegistryObject<Copper_3x3x3_Hammer> COPPER_3X3X3_HAMMER = ITEMS.register("copper_3x3x3_hammer",
            () -> new Copper_3x3x3_Hammer(Hammer3x3x3Tiers.COPPER, new Item.Properties().setId(id("copper_3x3x3_hammer")).durability(Hammer3x3x3Tiers.COPPER.durability()).rarity(Rarity.RARE).enchantable(Hammer3x3x3Tiers.COPPER.enchantmentValue())));

    //5x5x1Hammers
    public static final CoKRegistryObject<Netherite_5x5x1_Hammer> NETHERITE_5X5X1_HAMMER = ITEMS.register("netherite_5x5x1_hammer",
            () -> new Netherite_5x5x1_Hammer(Hammer5x5x1Tiers.NETHERITE, new Item.Properties().setId(id("netherite_5x5x1_hammer")).durability(Hammer5x5x1Tiers.NETHERITE.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x1Tiers.NETHERITE.enchantmentValue())));
    /**
     * The 5x5x1 group draws its numbers from Hammer5x5x1Tiers; durability and enchantability are
     * read from the same constant that is handed to each hammer's constructor, as in the 3x3x1
     * group.
     */
    public static final CoKRegistryObject<Diamond_5x5x1_Hammer> DIAMOND_5X5X1_HAMMER = ITEMS.register("diamond_5x5x1_hammer",
            () -> new Diamond_5x5x1_Hammer(Hammer5x5x1Tiers.DIAMOND, new Item.Properties().setId(id("diamond_5x5x1_hammer")).durability(Hammer5x5x1Tiers.DIAMOND.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x1Tiers.DIAMOND.enchantmentValue())));
    public static final CoKRegistryObject<Gold_5x5x1_Hammer> GOLD_5X5X1_HAMMER = ITEMS.register("gold_5x5x1_hammer",
            () -> new Gold_5x5x1_Hammer(Hammer5x5x1Tiers.GOLD, new Item.Properties().setId(id("gold_5x5x1_hammer")).durability(Hammer5x5x1Tiers.GOLD.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x1Tiers.GOLD.enchantmentValue())));
    public static final CoKRegistryObject<Iron_5x5x1_Hammer> IRON_5X5X1_HAMMER = ITEMS.register("iron_5x5x1_hammer",
            () -> new Iron_5x5x1_Hammer(Hammer5x5x1Tiers.IRON, new Item.Properties().setId(id("iron_5x5x1_hammer")).durability(Hammer5x5x1Tiers.IRON.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x1Tiers.IRON.enchantmentValue())));
    public static final CoKRegistryObject<Stone_5x5x1_Hammer> STONE_5X5X1_HAMMER = ITEMS.register("stone_5x5x1_hammer",
            () -> new Stone_5x5x1_Hammer(Hammer5x5x1Tiers.STONE, new Item.Properties().setId(id("stone_5x5x1_hammer")).durability(Hammer5x5x1Tiers.STONE.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x1Tiers.STONE.enchantmentValue())));
    public static final CoKRegistryObject<Copper_5x5x1_Hammer> COPPER_5X5X1_HAMMER = ITEMS.register("copper_5x5x1_hammer",
            () -> new Copper_5x5x1_Hammer(Hammer5x5x1Tiers.COPPER, new Item.Properties().setId(id("copper_5x5x1_hammer")).durability(Hammer5x5x1Tiers.COPPER.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x1Tiers.COPPER.enchantmentValue())));

    //5x5x5Hammers
    public static final CoKRegistryObject<Netherite_5x5x5_Hammer> NETHERITE_5X5X5_HAMMER = ITEMS.register("netherite_5x5x5_hammer",
            () -> new Netherite_5x5x5_Hammer(Hammer5x5x5Tiers.NETHERITE, new Item.Properties().setId(id("netherite_5x5x5_hammer")).durability(Hammer5x5x5Tiers.NETHERITE.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x5Tiers.NETHERITE.enchantmentValue())));
    /**
     * The 5x5x5 group uses Hammer5x5x5Tiers in the same way, again with one constant per entry
     * feeding both the constructor and the property values.
     */
    public static final CoKRegistryObject<Diamond_5x5x5_Hammer> DIAMOND_5X5X5_HAMMER = ITEMS.register("diamond_5x5x5_hammer",
            () -> new Diamond_5x5x5_Hammer(Hammer5x5x5Tiers.DIAMOND, new Item.Properties().setId(id("diamond_5x5x5_hammer")).durability(Hammer5x5x5Tiers.DIAMOND.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x5Tiers.DIAMOND.enchantmentValue())));
    public static final CoKRegistryObject<Gold_5x5x5_Hammer> GOLD_5X5X5_HAMMER = ITEMS.register("gold_5x5x5_hammer",
            () -> new Gold_5x5x5_Hammer(Hammer5x5x5Tiers.GOLD, new Item.Properties().setId(id("gold_5x5x5_hammer")).durability(Hammer5x5x5Tiers.GOLD.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x5Tiers.GOLD.enchantmentValue())));
    public static final CoKRegistryObject<Iron_5x5x5_Hammer> IRON_5X5X5_HAMMER = ITEMS.register("iron_5x5x5_hammer",
            () -> new Iron_5x5x5_Hammer(Hammer5x5x5Tiers.IRON, new Item.Properties().setId(id("iron_5x5x5_hammer")).durability(Hammer5x5x5Tiers.IRON.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x5Tiers.IRON.enchantmentValue())));
    public static final CoKRegistryObject<Stone_5x5x5_Hammer> STONE_5X5X5_HAMMER = ITEMS.register("stone_5x5x5_hammer",
            () -> new Stone_5x5x5_Hammer(Hammer5x5x5Tiers.STONE, new Item.Properties().setId(id("stone_5x5x5_hammer")).durability(Hammer5x5x5Tiers.STONE.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x5Tiers.STONE.enchantmentValue())));
    /**
     * This is the last hammer with a tier. The TNT hammer that follows takes no tier and has no
     * durability set, stacks to one, and borrows the vanilla netherite enchantment value for its
     * enchantability.
     */
    public static final CoKRegistryObject<Copper_5x5x5_Hammer> COPPER_5X5X5_HAMMER = ITEMS.register("copper_5x5x5_hammer",
            () -> new Copper_5x5x5_Hammer(Hammer5x5x5Tiers.COPPER, new Item.Properties().setId(id("copper_5x5x5_hammer")).durability(Hammer5x5x5Tiers.COPPER.durability()).rarity(Rarity.RARE).enchantable(Hammer5x5x5Tiers.COPPER.enchantmentValue())));

    //Other Hammers
    public static final CoKRegistryObject<TNT_9x9x9_Hammer> HAMMER_9X9X9 = ITEMS.register("hammer_9x9x9",
            () -> new TNT_9x9x9_Hammer(new Item.Properties().setId(id("hammer_9x9x9")).rarity(Rarity.RARE).stacksTo(1).enchantable(ToolMaterial.NETHERITE.enchantmentValue())));

    //Concrete mixer
    public static final CoKRegistryObject<ConcreteMixerBlockItem> CONCRETE_MIXER = ITEMS.register("concrete_mixer",
            () -> new ConcreteMixerBlockItem(CommonBlocks.CONCRETE_MIXER.get(), new Item.Properties().setId(id("concrete_mixer")).rarity(Rarity.RARE)));

    //Rock_crusher
    public static final CoKRegistryObject<RockCrusherBlockItem> ROCK_CRUSHER = ITEMS.register("rock_crusher",
            () -> new RockCrusherBlockItem(CommonBlocks.ROCK_CRUSHER.get(), new Item.Properties().setId(id("rock_crusher")).rarity(Rarity.RARE)));

}
