/*
 * Tests, in a TestGame world, the area break of the tiered hammers and the 9x9x9 hammer, the
 * outline preview of that area, the 9x9x9 hammer's TNT fuel menu and its screen. Helpers fill and
 * count regions with one block state, reduce rendered outline submissions to block positions, open
 * the fuel menu by sneak-using the held hammer, and read the fuel line from the tooltip. tntHammer
 * loads fuel through the real menu, so the break tests depend on the fuel menu writing TNT into
 * the hammer when it closes.
 */
package org.ixlafen.coktools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.ixlafen.coktools.hammer_9x9x9.Hammer9x9x9Menu;
import org.ixlafen.coktools.hammer_9x9x9.TNT_9x9x9_Hammer_Screen;
import org.ixlafen.coktools.registries.CommonItems;
import org.junit.jupiter.api.Test;

/** Jobs 4 to 6 and the fuel screen of job 7: hammer area breaks, outlines, the 9x9x9 hammer's fuel. */
class HammerTest {
    /**
     * Not final: the per-face and per-size loops replace it with a fresh game for each case.
     */
    private TestGame game = TestGame.start();
    private static final BlockState STONE = Blocks.STONE.defaultBlockState();

    private void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2))) {
            // betweenClosed reuses one mutable position, so an immutable copy is stored.
            game.set(p.immutable(), state);
        }
    }

    private int count(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        int n = 0;
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2))) {
            // Compares states by reference; this works because block states are shared canonical
            // instances.
            if (game.get(p) == state) n++;
        }
        return n;
    }

    /** Min corners of the outline boxes one frame submits, in world blocks. */
    private Set<BlockPos> outlineBoxes() {
        SubmitNodeCollector collector = game.mc.collectLevelSubmits();
        Vec3 cam = game.mc.gameRenderer.mainCamera().position();
        Set<BlockPos> boxes = new HashSet<>();
        for (SubmitNodeCollector.Submission s : collector.submissions()) {
            // Each submission is one box; its lowest vertex coordinates give the box's min corner
            // relative to the camera.
            float x = Float.MAX_VALUE, y = Float.MAX_VALUE, z = Float.MAX_VALUE;
            for (var v : s.vertices()) {
                x = Math.min(x, v.x);
                y = Math.min(y, v.y);
                z = Math.min(z, v.z);
            }
            // Adding the camera back gives world coordinates; the 0.01 nudge keeps a value such as
            // 2.9999 from landing in block 2 instead of 3.
            boxes.add(BlockPos.containing(x + cam.x + 0.01, y + cam.y + 0.01, z + cam.z + 0.01));
        }
        // Two boxes on one block would merge in the set and fail here, so the check also proves
        // each block is outlined only once.
        assertEquals(collector.submissions().size(), boxes.size());
        return boxes;
    }

    private InteractionResult use() {
        return game.player.getMainHandItem().use(game.level, game.player, InteractionHand.MAIN_HAND);
    }

    /** Sneak-uses the held 9x9x9 hammer and returns the fuel menu it opened. */
    private Hammer9x9x9Menu openFuelMenu() {
        game.player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, use());
        // Released right away so later breaks and outlines see a standing player.
        game.player.setShiftKeyDown(false);
        return assertInstanceOf(Hammer9x9x9Menu.class, game.player.containerMenu);
    }

    private void click(int slot, ClickType type) {
        game.player.containerMenu.clicked(slot, 0, type, game.player);
    }

    /** Holds a 9x9x9 hammer and loads it with n TNT through its menu (hotbar slot 1 = menu slot 29). */
    private ItemStack tntHammer(int n) {
        ItemStack hammer = game.hold(CommonItems.HAMMER_9X9X9.get(), 1);
        if (n > 0) {
            game.player.getInventory().setItem(1, new ItemStack(Items.TNT, n));
            openFuelMenu();
            click(29, ClickType.QUICK_MOVE);
            // Closing stores the slot once more in the hammer, which is where the TNT stays.
            game.player.closeContainer();
        }
        return hammer;
    }

    private Component fuelLine(ItemStack hammer) {
        List<Component> lines = hammer.getTooltipLines(Item.TooltipContext.EMPTY, game.player, TooltipFlag.NORMAL);
        // The fuel line is expected to be the last tooltip line.
        return lines.get(lines.size() - 1);
    }

    private boolean exploded() {
        // The explosion is detected by its sound in the test level's log.
        return game.level.log.stream().anyMatch(l -> l.startsWith("sound minecraft:entity.generic.explode"));
    }

    // ----- job 4: tiered hammers -----

    @Test
    void ironPlateHammerClearsTheWallPlate() {
        // A 5x5 wall of 25 stone; breaking its centre clears the 3x3 plate at x -1..1, y 0..2,
        // leaving 16 stone.
        fill(-2, -1, 0, 2, 3, 0, STONE);
        ItemStack hammer = game.hold(CommonItems.IRON_3X3X1_HAMMER.get(), 1);
        assertTrue(game.breakBlock(new BlockPos(0, 1, 0), Direction.NORTH));
        assertEquals(9, count(-1, 0, 0, 1, 2, 0, Blocks.AIR.defaultBlockState()));
        assertEquals(16, count(-2, -1, 0, 2, 3, 0, STONE));
        assertEquals(9, game.dropped(Items.COBBLESTONE));
        // 1 for the normal break, 8 for the extra blocks.
        assertEquals(9, hammer.getDamageValue());
    }

    @Test
    void areaLeavesWhatABreakListenerProtects() {
        fill(-1, 0, 0, 1, 2, 0, STONE);
        BlockPos claimed = new BlockPos(1, 2, 0);
        // The listener returns false only for the claimed position in this level, which vetoes
        // that single break.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, be) -> level != game.level || !pos.equals(claimed));
        ItemStack hammer = game.hold(CommonItems.IRON_3X3X1_HAMMER.get(), 1);
        assertTrue(game.breakBlock(new BlockPos(0, 1, 0), Direction.NORTH));
        assertEquals(STONE, game.get(claimed));
        assertEquals(8, count(-1, 0, 0, 1, 2, 0, Blocks.AIR.defaultBlockState()));
        assertEquals(8, game.dropped(Items.COBBLESTONE));
        // 8 rather than 9 damage: the vetoed block costs no durability and drops nothing.
        assertEquals(8, hammer.getDamageValue());
    }

    @Test
    void plateLiesAcrossTheFaceThatWasHit() {
        for (Direction face : Direction.values()) {
            game = TestGame.start();
            fill(-2, -2, -2, 2, 2, 2, STONE);
            game.hold(CommonItems.IRON_3X3X1_HAMMER.get(), 1);
            // The target is on the surface of the 5x5x5 stone cube on the side the face points to,
            // for example (0,2,0) for UP.
            BlockPos target = new BlockPos(2 * face.getStepX(), 2 * face.getStepY(), 2 * face.getStepZ());
            game.breakBlock(target, face);
            Set<BlockPos> expected = new HashSet<>();
            Set<BlockPos> broken = new HashSet<>();
            for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-2, -2, -2), new BlockPos(2, 2, 2))) {
                int dx = p.getX() - target.getX(), dy = p.getY() - target.getY(), dz = p.getZ() - target.getZ();
                // A zero dot product of the offset with the face normal keeps the plane across the
                // face; with each axis within 1, that is the 3x3 plate, for example y=2 with x and
                // z in -1..1 for UP.
                boolean inPlate = dx * face.getStepX() + dy * face.getStepY() + dz * face.getStepZ() == 0
                        && Math.abs(dx) <= 1 && Math.abs(dy) <= 1 && Math.abs(dz) <= 1;
                if (inPlate) expected.add(p.immutable());
                if (game.get(p).isAir()) broken.add(p.immutable());
            }
            assertEquals(9, expected.size(), face.toString());
            assertEquals(expected, broken, face.toString());
        }
    }

    @Test
    void otherSizesClearTheirPlateOrCentredCube() {
        // A 7x7 floor layer of 49 stone; the 5x5 plate from the top face clears 25 and leaves a
        // ring of 24.
        fill(-3, -1, -3, 3, -1, 3, STONE);
        game.hold(CommonItems.IRON_5X5X1_HAMMER.get(), 1);
        game.breakBlock(new BlockPos(0, -1, 0), Direction.UP);
        assertEquals(25, count(-2, -1, -2, 2, -1, 2, Blocks.AIR.defaultBlockState()));
        assertEquals(24, count(-3, -1, -3, 3, -1, 3, STONE));

        // Cubes: a stone block with a tunnel from the north to the centre block.
        for (int r = 1; r <= 2; r++) {
            game = TestGame.start();
            // half = r + 2 leaves two layers of stone outside the cube, so any overreach would
            // show as extra air.
            int half = r + 2;
            fill(-half, -half, -half, half, half, half, STONE);
            // The tunnel runs from the north face to the block next to the centre, so the break
            // can target the buried centre from NORTH.
            fill(0, 0, -half, 0, 0, -1, Blocks.AIR.defaultBlockState());
            game.hold(r == 1 ? CommonItems.IRON_3X3X3_HAMMER.get() : CommonItems.IRON_5X5X5_HAMMER.get(), 1);
            game.breakBlock(BlockPos.ZERO, Direction.NORTH);
            for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-half, -half, -half), new BlockPos(half, half, half))) {
                // A block is in the cube when its largest axis distance from the centre is at most
                // r.
                boolean inCube = Math.max(Math.abs(p.getX()), Math.max(Math.abs(p.getY()), Math.abs(p.getZ()))) <= r;
                boolean tunnel = p.getX() == 0 && p.getY() == 0 && p.getZ() < 0;
                assertEquals(inCube || tunnel, game.get(p).isAir(), "r=" + r + " at " + p);
            }
        }
    }

    @Test
    void areaTakesOnlyPickaxeBlocksTheTierCanHarvest() {
        // Iron leaves obsidian and dirt in the plate; diamond takes the obsidian.
        fill(-1, 0, 0, 1, 2, 0, STONE);
        game.set(new BlockPos(-1, 0, 0), Blocks.OBSIDIAN.defaultBlockState());
        game.set(new BlockPos(1, 2, 0), Blocks.DIRT.defaultBlockState());
        game.hold(CommonItems.IRON_3X3X1_HAMMER.get(), 1);
        game.breakBlock(new BlockPos(0, 1, 0), Direction.NORTH);
        assertEquals(Blocks.OBSIDIAN, game.get(new BlockPos(-1, 0, 0)).getBlock());
        assertEquals(Blocks.DIRT, game.get(new BlockPos(1, 2, 0)).getBlock());
        // Iron leaves obsidian and dirt in place but still clears the other 7 plate blocks, so no
        // stone is left.
        assertEquals(0, count(-1, 0, 0, 1, 2, 0, STONE));
        fill(-1, 0, 0, 1, 2, 0, STONE);
        game.set(new BlockPos(-1, 0, 0), Blocks.OBSIDIAN.defaultBlockState());
        game.hold(CommonItems.DIAMOND_3X3X1_HAMMER.get(), 1);
        game.breakBlock(new BlockPos(0, 1, 0), Direction.NORTH);
        assertEquals(9, count(-1, 0, 0, 1, 2, 0, Blocks.AIR.defaultBlockState()));
        assertEquals(1, game.dropped(Blocks.OBSIDIAN));

        // A target the tier can't harvest, or that is no pickaxe block, breaks alone.
        Object[][] cases = {
                {CommonItems.IRON_3X3X1_HAMMER.get(), Blocks.OBSIDIAN},
                {CommonItems.IRON_3X3X1_HAMMER.get(), Blocks.DIRT},
                {CommonItems.STONE_3X3X1_HAMMER.get(), Blocks.GOLD_ORE},
                {CommonItems.GOLD_3X3X1_HAMMER.get(), Blocks.IRON_ORE}};
        // Each target is either too hard for the tier or no pickaxe block; only it breaks, so the
        // 8 stone around it stay, and the tool takes at most the single normal break's damage.
        for (Object[] c : cases) {
            fill(-1, 0, 5, 1, 2, 5, STONE);
            game.set(new BlockPos(0, 1, 5), ((net.minecraft.world.level.block.Block) c[1]).defaultBlockState());
            ItemStack tool = game.hold((Item) c[0], 1);
            assertTrue(game.breakBlock(new BlockPos(0, 1, 5), Direction.NORTH));
            assertEquals(8, count(-1, 0, 5, 1, 2, 5, STONE), c[0] + " on " + c[1]);
            assertTrue(tool.getDamageValue() <= 1);
        }
    }

    @Test
    void creativeAreaGoesWithoutDropsAndLoneBlockBreaksAlone() {
        game.player.setGameMode(GameType.CREATIVE);
        fill(-1, 0, 0, 1, 2, 0, STONE);
        ItemStack hammer = game.hold(CommonItems.IRON_3X3X1_HAMMER.get(), 1);
        game.breakBlock(new BlockPos(0, 1, 0), Direction.NORTH);
        assertEquals(9, count(-1, 0, 0, 1, 2, 0, Blocks.AIR.defaultBlockState()));
        // Creative mode clears the 9 blocks with no drops and no durability cost.
        assertEquals(0, game.dropped(Items.COBBLESTONE));
        assertEquals(0, hammer.getDamageValue());

        game.player.setGameMode(GameType.SURVIVAL);
        game.set(new BlockPos(0, 20, 0), STONE);
        game.set(new BlockPos(3, 20, 0), STONE);
        // (3,20,0) lies outside the 3x3 plate, so only the target breaks, for 1 drop and 1 damage.
        game.breakBlock(new BlockPos(0, 20, 0), Direction.NORTH);
        assertTrue(game.get(new BlockPos(0, 20, 0)).isAir());
        assertEquals(STONE, game.get(new BlockPos(3, 20, 0)));
        assertEquals(1, game.dropped(Items.COBBLESTONE));
        assertEquals(1, hammer.getDamageValue());
    }

    // ----- job 5: outline preview -----

    @Test
    void outlineShowsTheAreaOfTheHeldHammer() {
        fill(-4, -4, 0, 4, 4, 4, STONE);
        // Stone fills x and y -4..4 at z 0..4, so only the half of the area at z >= 0 has blocks
        // to outline.
        game.aim(BlockPos.ZERO, Direction.NORTH);
        game.hold(CommonItems.IRON_3X3X1_HAMMER.get(), 1);
        Set<BlockPos> plate = new HashSet<>();
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-1, -1, 0), new BlockPos(1, 1, 0))) plate.add(p.immutable());
        assertEquals(plate, outlineBoxes());

        game.hold(CommonItems.HAMMER_9X9X9.get(), 1);
        Set<BlockPos> area = outlineBoxes();
        // The 9x9x9 cube around the origin reaches z -4..4, but only the 5 layers at z 0..4 hold
        // stone: 9*9*5 = 405 boxes.
        assertEquals(9 * 9 * 5, area.size());
        assertTrue(area.contains(new BlockPos(-4, -4, 0)) && area.contains(new BlockPos(4, 4, 4)));

        game.hold(Items.STICK, 1);
        assertTrue(outlineBoxes().isEmpty());
    }

    @Test
    void outlineSkipsWhatTheBreakLeaves() {
        fill(-4, -4, 0, 4, 4, 1, STONE);
        game.set(new BlockPos(1, 0, 0), Blocks.SPAWNER.defaultBlockState());
        game.set(new BlockPos(2, 0, 0), Blocks.SAND.defaultBlockState());
        game.set(new BlockPos(3, 0, 0), Blocks.BEDROCK.defaultBlockState());
        game.hold(CommonItems.HAMMER_9X9X9.get(), 1);
        game.aim(BlockPos.ZERO, Direction.NORTH);
        // Two layers give 162 blocks; the spawner, the sand and the bedrock are not outlined,
        // leaving 159.
        assertEquals(9 * 9 * 2 - 3, outlineBoxes().size());
        // Sneaking: one block. Unbreakable centre: nothing.
        game.player.setShiftKeyDown(true);
        assertEquals(Set.of(BlockPos.ZERO), outlineBoxes());
        game.player.setShiftKeyDown(false);
        // Aiming at the bedrock gives no outline at all, not even for the target.
        game.aim(new BlockPos(3, 0, 0), Direction.NORTH);
        assertTrue(outlineBoxes().isEmpty());
        // A tiered hammer on a block that is no pickaxe block outlines that block alone.
        game.set(new BlockPos(-2, 0, 0), Blocks.DIRT.defaultBlockState());
        game.hold(CommonItems.IRON_5X5X1_HAMMER.get(), 1);
        game.aim(new BlockPos(-2, 0, 0), Direction.NORTH);
        assertEquals(Set.of(new BlockPos(-2, 0, 0)), outlineBoxes());
    }

    // ----- job 6: the 9x9x9 hammer's fuel -----

    @Test
    void fuelMenuStoresTntInTheHammer() {
        ItemStack hammer = game.hold(CommonItems.HAMMER_9X9X9.get(), 1);
        game.player.getInventory().setItem(1, new ItemStack(Items.TNT, 20));
        Hammer9x9x9Menu menu = openFuelMenu();
        // A PICKUP click on the TNT's hotbar slot and then on slot 0 carries the whole stack of 20
        // into the fuel slot.
        click(29, ClickType.PICKUP);
        click(0, ClickType.PICKUP);
        game.player.closeContainer();
        Component line = fuelLine(hammer);
        assertEquals("TNT fuel: 20/64", line.getString());
        assertEquals(ChatFormatting.GOLD, line.getStyle().getColor());
        // The TNT leaves the inventory for good; closing does not hand it back.
        assertTrue(game.player.getInventory().getItem(1).isEmpty());
        AbstractContainerMenu reopened = openFuelMenu();
        // The reopened menu is a new instance, so the 20 TNT must come from the hammer's stored
        // contents.
        assertNotSame(menu, reopened);
        assertEquals(20, reopened.slots.get(0).getItem().getCount());
    }

    @Test
    void fuelMenuRules() {
        ItemStack hammer = game.hold(CommonItems.HAMMER_9X9X9.get(), 1);
        // Use without sneaking opens nothing.
        assertEquals(InteractionResult.PASS, use());
        assertNull(game.player.containerMenu);
        // Offering 70 (64 + 6) stores 64 and leaves 6.
        game.player.getInventory().setItem(1, new ItemStack(Items.TNT, 64));
        game.player.getInventory().setItem(2, new ItemStack(Items.TNT, 6));
        Hammer9x9x9Menu menu = openFuelMenu();
        click(29, ClickType.QUICK_MOVE);
        // The first shift-click fills the slot to 64, so the second can move none and all 6 stay
        // in inventory slot 2.
        click(30, ClickType.QUICK_MOVE);
        assertEquals("TNT fuel: 64/64", fuelLine(hammer).getString());
        assertEquals(6, game.player.getInventory().getItem(2).getCount());
        // The slot takes TNT only; the hammer's own slot stays put.
        assertFalse(menu.slots.get(0).mayPlace(new ItemStack(Items.STONE)));
        // Slot 28 is the hammer's hotbar slot 0, which is locked, so nothing gets picked up.
        click(28, ClickType.PICKUP);
        assertTrue(menu.getCarried().isEmpty());
        assertSame(hammer, game.player.getInventory().getItem(0));
        // Taking TNT out of the slot takes it out of the hammer.
        click(0, ClickType.QUICK_MOVE);
        game.player.closeContainer();
        assertEquals("TNT fuel: 0/64", fuelLine(hammer).getString());
        assertEquals(ChatFormatting.RED, fuelLine(hammer).getStyle().getColor());
    }

    @Test
    void tntHammerSpendsOneTntAndClearsTheMixedArea() {
        // Six layers of 81, z 0..5, with dirt, obsidian, sand, a spawner, bedrock and one air
        // block inside the first five.
        fill(-4, -4, 0, 4, 4, 5, STONE);
        game.set(new BlockPos(1, 0, 0), Blocks.DIRT.defaultBlockState());
        game.set(new BlockPos(-2, 2, 2), Blocks.OBSIDIAN.defaultBlockState());
        game.set(new BlockPos(2, 0, 1), Blocks.SAND.defaultBlockState());
        game.set(new BlockPos(3, 3, 3), Blocks.SPAWNER.defaultBlockState());
        game.set(new BlockPos(-3, -3, 3), Blocks.BEDROCK.defaultBlockState());
        game.set(new BlockPos(-1, -1, 1), Blocks.AIR.defaultBlockState());
        ItemStack hammer = tntHammer(2);
        // The centred cube reaches only z 0..4 of the stone, so the z=5 layer stays whole and one
        // TNT is spent, leaving 1.
        assertTrue(game.breakBlock(BlockPos.ZERO, Direction.NORTH));
        assertEquals("TNT fuel: 1/64", fuelLine(hammer).getString());
        assertTrue(exploded());
        // Left: sand, spawner, bedrock, and the layer behind the area.
        assertEquals(Blocks.SAND, game.get(new BlockPos(2, 0, 1)).getBlock());
        assertEquals(Blocks.SPAWNER, game.get(new BlockPos(3, 3, 3)).getBlock());
        assertEquals(Blocks.BEDROCK, game.get(new BlockPos(-3, -3, 3)).getBlock());
        assertEquals(81, count(-4, -4, 5, 4, 4, 5, STONE));
        // 84 non-air blocks remain: the 81 of layer z=5 plus the sand, the spawner and the
        // bedrock.
        assertEquals(84, 9 * 9 * 6 - count(-4, -4, 0, 4, 4, 5, Blocks.AIR.defaultBlockState()));
        // Unlike the tiered hammers, the TNT hammer also takes dirt and obsidian, each dropping
        // once.
        assertEquals(1, game.dropped(Blocks.DIRT));
        assertEquals(1, game.dropped(Blocks.OBSIDIAN));
    }

    @Test
    void tntHammerBreaksOneBlockWithoutFuelWhileSneakingOrOnAFallingBlock() {
        // Three layers of 243 stone; each following break must remove exactly one more block.
        fill(-4, -4, 0, 4, 4, 2, STONE);
        // No fuel.
        tntHammer(0);
        game.breakBlock(BlockPos.ZERO, Direction.NORTH);
        // With no fuel only the target breaks: 242 left.
        assertEquals(9 * 9 * 3 - 1, count(-4, -4, 0, 4, 4, 2, STONE));
        assertFalse(exploded());
        // Sneaking: fuel kept.
        ItemStack hammer = tntHammer(3);
        game.player.setShiftKeyDown(true);
        game.breakBlock(new BlockPos(1, 0, 0), Direction.NORTH);
        game.player.setShiftKeyDown(false);
        // Sneaking breaks just (1,0,0), 241 left, and the fuel stays at 3.
        assertEquals(9 * 9 * 3 - 2, count(-4, -4, 0, 4, 4, 2, STONE));
        // A falling block target does not start the area either.
        game.set(new BlockPos(2, 0, 0), Blocks.SAND.defaultBlockState());
        game.breakBlock(new BlockPos(2, 0, 0), Direction.NORTH);
        assertTrue(game.get(new BlockPos(2, 0, 0)).isAir());
        // The sand target breaks alone, 240 left, and no TNT is spent.
        assertEquals(9 * 9 * 3 - 3, count(-4, -4, 0, 4, 4, 2, STONE));
        assertEquals("TNT fuel: 3/64", fuelLine(hammer).getString());
        assertFalse(exploded());
    }

    // ----- job 7: the fuel screen -----

    @Test
    void fuelScreenDrawsBackgroundAndLabels() {
        tntHammer(5);
        Hammer9x9x9Menu menu = openFuelMenu();
        AbstractContainerScreen<?> screen = MenuScreens.create(menu, game.player.getInventory(), menu.getTitle());
        assertInstanceOf(TNT_9x9x9_Hammer_Screen.class, screen);
        game.mc.setScreen(screen);
        // The expected draw positions below are offsets from the screen's left and top corner.
        int left = screen.getLeftPos(), top = screen.getTopPos();
        List<GuiGraphicsExtractor.Entry> drawn = game.mc.drawScreen(0, 0).entries();
        // The background is expected 3 pixels above the top position, at full 256x256 size.
        assertTrue(drawn.contains(new GuiGraphicsExtractor.Entry("blit", left, top - 3, 256, 256,
                "coktools:textures/gui/hammer_9x9x9.png uv=(0,0) tex=256x256 [gui_textured]")), drawn.toString());
        assertTrue(drawn.stream().anyMatch(e -> e.kind().equals("text") && e.x() == left + 43 && e.y() == top + 133
                && e.detail().contains("FUEL INPUT (TNT)")), drawn.toString());
        assertTrue(drawn.stream().anyMatch(e -> e.kind().equals("text") && e.x() == left + 39 && e.y() == top + 156
                && e.detail().contains("Inventory")), drawn.toString());
        // The stored TNT shows in the fuel slot.
        assertTrue(drawn.stream().anyMatch(e -> e.kind().equals("item") && e.detail().equals("minecraft:tnt x5")));
    }
}
