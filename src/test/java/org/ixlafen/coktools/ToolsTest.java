/*
 * Tests the maul, scythe, spade, glass cutter, anvil rule and mending wrench by driving them
 * through `TestGame`'s server break, use and tick paths, then counting the blocks, drops, damage
 * and chat messages that result. The `fill` and `count` helpers build and scan inclusive boxes,
 * and `oak` and `field` set up the standard tree and wheat plot. Extra break listeners in a static
 * block record every position that the break events fire for. They can also cancel one chosen
 * position, which lets the spade test check that a refusal is respected.
 */
package org.ixlafen.coktools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.ixlafen.coktools.glass_cutter.GlassCutterInteractions;
import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.coktools.util.ExtraSlotsService;
import org.junit.jupiter.api.Test;

/** Jobs 8 to 13 with neither cok_wings nor cok_artifacts present. */
class ToolsTest {
    /**
     * A new instance per test gives each test its own level; the static lists and `refuse` below
     * are shared across tests instead.
     */
    private final TestGame game = TestGame.start();

    // What extra BEFORE/AFTER listeners saw, and a position BEFORE refuses.
    private static final List<BlockPos> BEFORE = new ArrayList<>();
    /**
     * These lists are static, so any test that reads them must clear them first.
     */
    private static final List<BlockPos> AFTER = new ArrayList<>();
    /**
     * When this is null, the BEFORE listener allows every break, because `pos.equals(null)` is
     * false.
     */
    private static BlockPos refuse;

    static {
        // The listener runs once, when the class is initialised, and stays registered for the rest
        // of the JVM. It returns false only for the `refuse` position, which cancels that one
        // break.
        PlayerBlockBreakEvents.BEFORE.register((l, p, pos, s, be) -> {
            // An immutable copy is stored because the position passed in may be a reused mutable
            // cursor.
            BEFORE.add(pos.immutable());
            return !pos.equals(refuse);
        });
        PlayerBlockBreakEvents.AFTER.register((l, p, pos, s, be) -> AFTER.add(pos.immutable()));
    }

    private void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2))) {
            // `betweenClosed` reuses one mutable position for each step, so a fixed copy is passed
            // on.
            game.set(p.immutable(), state);
        }
    }

    /**
     * Both corners are included. For example, the box -3..3 by 62..63 by -3..3 covers 7 × 2 × 7 =
     * 98 positions.
     */
    private int count(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        int n = 0;
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2))) {
            if (game.get(p).is(block)) n++;
        }
        return n;
    }

    private boolean said(String text) {
        // Matches the whole text of any message the player has received so far in this test,
        // including messages from earlier swings.
        return game.player.messages.stream().map(Component::getString).anyMatch(text::equals);
    }

    /** An oak on dirt: trunk y 64..68 at 0,0, leaves in the box -2..2, 67..69 around it. */
    private void oak() {
        fill(-4, 63, -4, 4, 63, 4, Blocks.DIRT.defaultBlockState());
        // The leaves are placed before the logs, so the trunk overwrites them at 0,67,0 and
        // 0,68,0, leaving five logs in the column.
        fill(-2, 67, -2, 2, 69, 2, Blocks.OAK_LEAVES.defaultBlockState());
        fill(0, 64, 0, 0, 68, 0, Blocks.OAK_LOG.defaultBlockState());
    }

    @Test
    void maulFellsTheTreeBreaksItsLeavesAndReplants() {
        oak();
        ItemStack maul = game.hold(CommonItems.DIAMOND_MAUL.get(), 1);
        game.player.getInventory().setItem(1, new ItemStack(Blocks.OAK_SAPLING, 2));
        // Hitting the middle log fells the whole column.
        game.breakBlock(new BlockPos(0, 66, 0), Direction.EAST);

        assertEquals(0, count(-2, 64, -2, 2, 69, 2, Blocks.OAK_LOG));
        assertEquals(0, count(-2, 64, -2, 2, 69, 2, Blocks.OAK_LEAVES));
        // One drop for each of the five logs, and one point of damage for each log.
        assertEquals(5, game.dropped(Blocks.OAK_LOG));
        assertEquals(5, maul.getDamageValue());
        // The sapling goes at the old base, and one of the two saplings in slot 1 is used.
        assertTrue(game.get(new BlockPos(0, 64, 0)).is(Blocks.OAK_SAPLING));
        assertEquals(1, game.player.getInventory().getItem(1).getCount());
        assertTrue(said("Saplings replanted"));
    }

    @Test
    void maulSneaksRefusesAndSkipsReplantAtTheBottom() {
        oak();
        game.hold(CommonItems.IRON_MAUL.get(), 1);
        game.player.setShiftKeyDown(true);
        // While sneaking, only the clicked log at y 65 breaks, which leaves 4 of the 5.
        game.breakBlock(new BlockPos(0, 65, 0), Direction.EAST);
        assertEquals(4, count(0, 64, 0, 0, 68, 0, Blocks.OAK_LOG));
        game.player.setShiftKeyDown(false);

        // Two logs with leaves: refused, the other log stays.
        fill(6, 64, 0, 6, 65, 0, Blocks.OAK_LOG.defaultBlockState());
        game.set(new BlockPos(7, 65, 0), Blocks.OAK_LEAVES.defaultBlockState());
        game.breakBlock(new BlockPos(6, 64, 0), Direction.EAST);
        // The refused fell still breaks the clicked log the ordinary way, but the log above it
        // stays.
        assertTrue(game.get(new BlockPos(6, 65, 0)).is(Blocks.OAK_LOG));
        assertTrue(said("Tree is too small to be chopped."));

        // Four logs without leaves: refused.
        fill(-4, 64, 4, -4, 67, 4, Blocks.OAK_LOG.defaultBlockState());
        game.breakBlock(new BlockPos(-4, 65, 4), Direction.WEST);
        // Only the clicked log goes, so 3 of the 4 remain.
        assertEquals(3, count(-4, 64, 4, -4, 67, 4, Blocks.OAK_LOG));
        assertTrue(said("Tree must have leaves connected to its logs."));

        // Swing at the bottom log of a fresh oak: felled, no sapling; leaves near a foreign log stay.
        oak();
        // The spruce log sits two blocks east of the leaf at 2,68,0, so that leaf is near a
        // foreign log, while the leaf at -2,68,0 is not.
        game.set(new BlockPos(4, 68, 0), Blocks.SPRUCE_LOG.defaultBlockState());
        game.player.getInventory().setItem(1, new ItemStack(Blocks.OAK_SAPLING, 2));
        game.breakBlock(new BlockPos(0, 64, 0), Direction.EAST);
        assertEquals(0, count(0, 64, 0, 0, 68, 0, Blocks.OAK_LOG));
        assertTrue(game.get(new BlockPos(0, 64, 0)).isAir());
        // The sapling stack is untouched at 2 because breaking the bottom log skips the replant.
        assertEquals(2, game.player.getInventory().getItem(1).getCount());
        assertTrue(said("Replant skipped"));
        assertTrue(game.get(new BlockPos(2, 68, 0)).is(Blocks.OAK_LEAVES));
        assertTrue(game.get(new BlockPos(-2, 68, 0)).isAir());
    }

    /** Farmland with a 3x3 wheat field at y 64: all ripe but 1,1 (age 3). */
    private void field() {
        fill(-3, 63, -3, 3, 63, 3, Blocks.FARMLAND.defaultBlockState());
        fill(-1, 64, -1, 1, 64, 1, Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7));
        game.set(new BlockPos(1, 64, 1), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 3));
    }

    @Test
    void scytheHarvestsCropsCaneBerriesAndPlants() {
        field();
        // Grass under the cane replaces the farmland there, so the cane column from y 64 to 66
        // stands on grass.
        game.set(new BlockPos(-2, 63, 0), Blocks.GRASS_BLOCK.defaultBlockState());
        fill(-2, 64, 0, -2, 66, 0, Blocks.SUGAR_CANE.defaultBlockState());
        // The bush is at its highest age, so it has berries to pick.
        game.set(new BlockPos(0, 64, 2), Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3));
        game.set(new BlockPos(2, 64, -2), Blocks.SHORT_GRASS.defaultBlockState());
        ItemStack scythe = game.hold(CommonItems.IRON_SCYTHE.get(), 1);
        game.player.getInventory().setItem(1, new ItemStack(Items.WHEAT_SEEDS, 5));

        // The clicked wheat's own break is cancelled: the scythe handles it.
        assertFalse(game.breakBlock(new BlockPos(0, 64, 0), Direction.UP));
        // Each of the 8 ripe wheat gives one wheat item, and the young crop at 1,1 gives nothing.
        assertEquals(8, game.dropped(Items.WHEAT));
        // Seed drops vary in number, so only a lower bound is checked.
        assertTrue(game.dropped(Items.WHEAT_SEEDS) >= 8);
        // 8 ripe, 5 seeds: 5 replanted, 3 left as air.
        assertEquals(5, count(-1, 64, -1, 1, 64, 1, Blocks.WHEAT) - 1);
        assertEquals(3, count(-1, 64, -1, 1, 64, 1, Blocks.AIR));
        assertEquals(3, game.get(new BlockPos(1, 64, 1)).getValue(CropBlock.AGE));
        // All 5 seeds in slot 1 are used up.
        assertTrue(game.player.getInventory().getItem(1).isEmpty());

        // Only the bottom cane is kept, and the two above it drop.
        assertEquals(1, count(-2, 64, 0, -2, 66, 0, Blocks.SUGAR_CANE));
        assertTrue(game.get(new BlockPos(-2, 64, 0)).is(Blocks.SUGAR_CANE));
        assertEquals(2, game.dropped(Blocks.SUGAR_CANE));
        // Picking the berries sets the bush back to age 1 instead of breaking it.
        assertEquals(1, game.get(new BlockPos(0, 64, 2)).getValue(SweetBerryBushBlock.AGE));
        assertTrue(game.dropped(Items.SWEET_BERRIES) >= 2);
        assertTrue(game.get(new BlockPos(2, 64, -2)).isAir());
        // The whole harvest costs one point of durability, not one for each block.
        assertEquals(1, scythe.getDamageValue());
    }

    @Test
    void scytheActsOnlyOnPlantsAndOnlyInTheMainHand() {
        field();
        // Not a plant: the ordinary break.
        ItemStack scythe = game.hold(CommonItems.IRON_SCYTHE.get(), 1);
        // Farmland is not a plant, so the break goes through as normal and returns true.
        assertTrue(game.breakBlock(new BlockPos(3, 63, 3), Direction.UP));
        int damage = scythe.getDamageValue();
        // A young crop with nothing ripe in reach: kept, no durability.
        fill(-1, 64, -1, 1, 64, 1, Blocks.WHEAT.defaultBlockState());
        assertFalse(game.breakBlock(new BlockPos(0, 64, 0), Direction.UP));
        assertTrue(game.get(new BlockPos(0, 64, 0)).is(Blocks.WHEAT));
        assertEquals(damage, scythe.getDamageValue());

        // Creative replants without seeds.
        field();
        game.player.setGameMode(GameType.CREATIVE);
        game.breakBlock(new BlockPos(0, 64, 0), Direction.UP);
        // In creative mode all 8 ripe spots are replanted with no seeds held, plus the young wheat
        // at 1,1.
        assertEquals(8, count(-1, 64, -1, 1, 64, 1, Blocks.WHEAT) - 1);
        // Replanted crops start again at age 0.
        assertEquals(0, game.get(new BlockPos(-1, 64, -1)).getValue(CropBlock.AGE));
        game.player.setGameMode(GameType.SURVIVAL);

        // A scythe in the off hand does nothing: the plain break.
        field();
        game.hold(Items.WHEAT_SEEDS, 1);
        // Seeds are in the main hand and the scythe is in the off hand.
        game.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(CommonItems.IRON_SCYTHE.get()));
        assertTrue(game.breakBlock(new BlockPos(0, 64, 0), Direction.UP));
        // Only the clicked wheat breaks, which leaves 8 of the 9.
        assertEquals(8, count(-1, 64, -1, 1, 64, 1, Blocks.WHEAT));
    }

    @Test
    void spadeDigsTheSphereThroughTheBreakService() {
        fill(-3, 60, -3, 3, 63, 3, Blocks.DIRT.defaultBlockState());
        game.set(new BlockPos(2, 63, 0), Blocks.STONE.defaultBlockState());
        game.set(new BlockPos(0, 63, -1), Blocks.SAND.defaultBlockState());
        ItemStack spade = game.hold(CommonItems.IRON_SPADE.get(), 1);
        // The lists are static, so earlier tests may have filled them.
        BEFORE.clear();
        AFTER.clear();
        game.breakBlock(new BlockPos(0, 63, 0), Direction.UP);

        // Radius 2, y 62..63: 22 places less stone and sand; 19 through the service plus the origin.
        assertEquals(194 - 20, count(-3, 60, -3, 3, 63, 3, Blocks.DIRT));
        assertEquals(20, BEFORE.size());
        // Every position that passed BEFORE also reached AFTER.
        assertEquals(new HashSet<>(BEFORE), new HashSet<>(AFTER));
        // One point of damage for each block broken, the origin included.
        assertEquals(20, spade.getDamageValue());
        assertTrue(game.get(new BlockPos(2, 63, 0)).is(Blocks.STONE));
        assertTrue(game.get(new BlockPos(0, 63, -1)).is(Blocks.SAND));
        // 0,61,0 lies below the y range that is dug.
        assertTrue(game.get(new BlockPos(0, 61, 0)).is(Blocks.DIRT));
        // 2,62,0 is √5 away from the origin, which is more than the radius of 2.
        assertTrue(game.get(new BlockPos(2, 62, 0)).is(Blocks.DIRT));
        assertEquals(20, game.dropped(Blocks.DIRT));
    }

    @Test
    void spadeDigsSandColumnsSneaksAndHonoursRefusals() {
        fill(6, 60, 6, 6, 64, 6, Blocks.SAND.defaultBlockState());
        game.set(new BlockPos(6, 65, 6), Blocks.GRAVEL.defaultBlockState());
        ItemStack spade = game.hold(CommonItems.IRON_SPADE.get(), 1);
        // Breaking the bottom sand removes all 5 sand above it in the column, at one point each.
        game.breakBlock(new BlockPos(6, 60, 6), Direction.EAST);
        assertEquals(0, count(6, 60, 6, 6, 64, 6, Blocks.SAND));
        assertTrue(game.get(new BlockPos(6, 65, 6)).is(Blocks.GRAVEL));
        assertEquals(5, spade.getDamageValue());

        fill(-3, 62, -3, 3, 63, 3, Blocks.DIRT.defaultBlockState());
        game.player.setShiftKeyDown(true);
        game.breakBlock(new BlockPos(0, 63, 0), Direction.UP);
        // Sneaking breaks only the clicked block, so 98 − 1 = 97 dirt remain.
        assertEquals(97, count(-3, 62, -3, 3, 63, 3, Blocks.DIRT));
        game.player.setShiftKeyDown(false);

        // A BEFORE listener refuses one block: it stays and costs nothing.
        refuse = new BlockPos(-3, 63, 0);
        // Puts back the block the sneaking break removed.
        game.set(new BlockPos(0, 63, 0), Blocks.DIRT.defaultBlockState());
        int before = spade.getDamageValue();
        // The `finally` clears `refuse` even if the break throws, so later breaks are not refused.
        try {
            game.breakBlock(new BlockPos(-1, 63, 0), Direction.UP);
        } finally {
            refuse = null;
        }
        assertTrue(game.get(new BlockPos(-3, 63, 0)).is(Blocks.DIRT));
        // The neighbour of the refused block is still dug.
        assertTrue(game.get(new BlockPos(-2, 63, 0)).isAir());
        // Sphere at -1,63,0 within the slab: 13 + 9 = 22 places, one refused.
        assertEquals(before + 21, spade.getDamageValue());
    }

    @Test
    void glassCutterTakesGlassWhole() {
        // Each block is placed two apart along x and checked before the next one is set.
        Block[] glassy = {Blocks.GLASS, Blocks.STAINED_GLASS.pick(DyeColor.RED), Blocks.GLASS_PANE, Blocks.ICE};
        ItemStack cutter = game.hold(CommonItems.IRON_GLASS_CUTTER.get(), 1);
        for (int i = 0; i < glassy.length; i++) {
            BlockPos pos = new BlockPos(i * 2, 64, 0);
            game.set(pos, glassy[i].defaultBlockState());
            game.breakBlock(pos, Direction.UP);
            assertTrue(game.get(pos).isAir());
            // Each block drops itself once.
            assertEquals(1, game.dropped(glassy[i]), glassy[i].toString());
        }
        assertEquals(4, cutter.getDamageValue());

        // Right click takes glass at once.
        BlockPos pos = new BlockPos(10, 64, 0);
        game.set(pos, Blocks.GLASS.defaultBlockState());
        // A right click on the face found by `aim` takes the glass straight away, with no break
        // swing.
        game.player.gameMode.useItemOn(InteractionHand.MAIN_HAND, game.aim(pos, Direction.UP));
        assertTrue(game.get(pos).isAir());
        // The right click costs one point, just as a break does.
        assertEquals(5, cutter.getDamageValue());
    }

    @Test
    void glassCutterTiersAndBlocksItLeaves() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ItemStack iron = game.hold(CommonItems.IRON_GLASS_CUTTER.get(), 1);
        game.set(pos, Blocks.BUDDING_AMETHYST.defaultBlockState());
        game.breakBlock(pos, Direction.UP);
        // The iron cutter gets nothing from budding amethyst.
        assertEquals(0, game.dropped(Blocks.BUDDING_AMETHYST));
        game.set(pos, Blocks.STONE.defaultBlockState());
        game.breakBlock(pos, Direction.UP);
        assertEquals(0, game.dropped(Blocks.STONE) + game.dropped(Blocks.COBBLESTONE));
        // Neither of the iron cutter's two breaks above cost any durability.
        assertEquals(0, iron.getDamageValue());

        // Sneaking right click leaves glass alone.
        game.set(pos, Blocks.GLASS.defaultBlockState());
        game.player.setShiftKeyDown(true);
        game.player.gameMode.useItemOn(InteractionHand.MAIN_HAND, game.aim(pos, Direction.UP));
        assertTrue(game.get(pos).is(Blocks.GLASS));
        game.player.setShiftKeyDown(false);

        // Each higher tier gets a fresh stack, and each one takes the budding amethyst whole for
        // one point of damage.
        for (var item : List.of(CommonItems.DIAMOND_GLASS_CUTTER.get(), CommonItems.NETHERITE_GLASS_CUTTER.get())) {
            ItemStack cutter = game.hold(item, 1);
            game.set(pos, Blocks.BUDDING_AMETHYST.defaultBlockState());
            game.breakBlock(pos, Direction.UP);
            assertEquals(1, cutter.getDamageValue());
        }
        // One drop from the diamond cutter and one from the netherite cutter.
        assertEquals(2, game.dropped(Blocks.BUDDING_AMETHYST));
    }

    /** An enchanted book storing one enchantment at level 1. */
    private ItemStack book(ResourceKey<Enchantment> key) {
        ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        // The enchantment is looked up through the level's registry access; `orElseThrow` and
        // `getOrThrow` fail the test if the registry or key is missing.
        stored.set(game.level.registryAccess().lookup(Registries.ENCHANTMENT).orElseThrow().getOrThrow(key), 1);
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        // The enchantment is stored as a book's stored enchantments, not applied to the book
        // itself.
        book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
        return book;
    }

    @Test
    void anvilRefusesOnlyASilkTouchBookOnAGlassCutter() {
        ItemStack cutter = new ItemStack(CommonItems.IRON_GLASS_CUTTER.get());
        ItemStack silk = book(Enchantments.SILK_TOUCH);
        // Unbreaking is looked up by its id so that a book other than Silk Touch can be built.
        ItemStack other = book(ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("unbreaking")));
        assertTrue(GlassCutterInteractions.blocksSilkTouchCombine(cutter, silk));
        assertFalse(GlassCutterInteractions.blocksSilkTouchCombine(cutter, other));
        assertFalse(GlassCutterInteractions.blocksSilkTouchCombine(new ItemStack(Items.IRON_PICKAXE), silk));
        // An empty second stack is not refused.
        assertFalse(GlassCutterInteractions.blocksSilkTouchCombine(cutter, ItemStack.EMPTY));
    }

    @Test
    void wrenchRepairsEvery40TicksAndHealsGolems() {
        game.hold(CommonItems.MENDING_WRENCH.get(), 1);
        ItemStack pick = new ItemStack(Items.IRON_PICKAXE);
        pick.setDamageValue(10);
        game.player.getInventory().setItem(5, pick);
        // After 39 ticks there is no repair yet; the 40th tick repairs one point, even though the
        // pickaxe is away from the selected slot.
        game.tick(39);
        assertEquals(10, pick.getDamageValue());
        game.tick(1);
        assertEquals(9, pick.getDamageValue());

        IronGolem golem = new IronGolem(game.level);
        golem.setHealth(50);
        game.level.addFreshEntity(golem);
        // Uses the wrench on a hurt golem, which heals it by 10, from 50 to 60.
        game.player.getMainHandItem().interactLivingEntity(game.player, golem, InteractionHand.MAIN_HAND);
        assertEquals(60, golem.getHealth());
    }

    @Test
    void wrenchRepairsOnePointPerPeriodAndSkipsWholeGolems() {
        game.hold(CommonItems.MENDING_WRENCH.get(), 1);
        ItemStack pick = new ItemStack(Items.IRON_PICKAXE);
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        pick.setDamageValue(3);
        axe.setDamageValue(3);
        game.player.getInventory().setItem(1, pick);
        game.player.getInventory().setItem(2, axe);
        game.tick(80);
        // Eighty ticks make two periods, and the total damage goes from 6 to 4: one point per
        // period across all the items, not one per item.
        assertEquals(4, pick.getDamageValue() + axe.getDamageValue());
        // Without the sibling mods there are no extra slots to look in.
        assertNull(ExtraSlotsService.INSTANCE.get(game.player));

        IronGolem golem = new IronGolem(game.level);
        game.level.addFreshEntity(golem);
        // The log size is taken first so that any entry the interaction adds would show up.
        int logged = game.level.log.size();
        game.player.getMainHandItem().interactLivingEntity(game.player, golem, InteractionHand.MAIN_HAND);
        assertEquals(golem.getMaxHealth(), golem.getHealth());
        // A golem at full health is left alone: nothing is logged and no packet is sent to the
        // player.
        assertEquals(logged, game.level.log.size());
        assertTrue(game.player.connection.sent.isEmpty());
    }
}
