/*
 * Checks, with cok_wings and cok_artifacts loaded, how tools and ExtraSlotsService reach the
 * player's extra slots: the wings' artifact slot and the two ExtraGridType grids stored as
 * attachments. Each test builds its own world through the TestGame field, stocks the slots through
 * WingData and AttachmentAccess, and then reads the result back through the same accessors. The
 * order the tests expect is the inventory first, then the wings, then the EXTRA_INVENTORY grid,
 * then the EXTRA_HOTBAR grid.
 */
package org.ixlafen.coktools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

import org.ixlafen.cok_artifacts.artifact.ExtraGridType;
import org.ixlafen.cok_artifacts.util.attachment.AttachmentAccess;
import org.ixlafen.cok_wings.data.WingData;
import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.coktools.util.ExtraSlotsAccessor;
import org.ixlafen.coktools.util.ExtraSlotsService;
import org.junit.jupiter.api.Test;

/** Jobs 9, 12 and 13 with cok_wings and cok_artifacts present. */
class ExtraSlotsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh game with
     * both mods started.
     */
    private final TestGame game = TestGame.start("cok_wings", "cok_artifacts");

    /**
     * Returns the same stack it was given, so a test can keep it and later check whether its
     * damage was repaired in place.
     */
    private static ItemStack damaged(ItemStack stack, int damage) {
        stack.setDamageValue(damage);
        return stack;
    }

    /**
     * Reads slot i of a grid straight from the player's attachment, bypassing ExtraSlotsAccessor,
     * so the accessor's writes can be checked independently.
     */
    private ItemStack grid(ExtraGridType type, int i) {
        return (ItemStack) AttachmentAccess.get(game.player, type.attachmentSlot(i));
    }

    @Test
    void scytheReplantsWithSeedsFromExtraSlotsAfterTheInventory() {
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-1, 63, -1), new BlockPos(1, 63, 1))) {
            game.set(p.immutable(), Blocks.FARMLAND.defaultBlockState());
            game.set(p.above(), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7));
        }
        game.hold(CommonItems.IRON_SCYTHE.get(), 1);
        // 9 ripe: 2 seeds from the inventory, then 2 from the wings slot, then 5 from the grid.
        game.player.getInventory().setItem(1, new ItemStack(Items.WHEAT_SEEDS, 2));
        WingData.setArtifact(game.player, new ItemStack(Items.WHEAT_SEEDS, 2));
        AttachmentAccess.set(game.player, ExtraGridType.EXTRA_INVENTORY.attachmentSlot(2), new ItemStack(Items.WHEAT_SEEDS, 9));

        // Breaking the centre crop with the scythe harvests all nine ripe wheat, and each one must
        // be replanted for the count of 9 to hold.
        game.breakBlock(new BlockPos(0, 64, 0), Direction.UP);
        int wheat = 0;
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-1, 64, -1), new BlockPos(1, 64, 1))) {
            if (game.get(p).is(Blocks.WHEAT)) wheat++;
        }
        assertEquals(9, wheat);
        assertTrue(game.player.getInventory().getItem(1).isEmpty());
        assertTrue(WingData.getArtifact(game.player).isEmpty());
        assertEquals(4, grid(ExtraGridType.EXTRA_INVENTORY, 2).getCount());
    }

    @Test
    void wrenchRepairsExtraSlotsOnlyWhenTheInventoryIsWhole() {
        game.hold(CommonItems.MENDING_WRENCH.get(), 1);
        ItemStack pick = damaged(new ItemStack(Items.IRON_PICKAXE), 1);
        game.player.getInventory().setItem(1, pick);
        WingData.setArtifact(game.player, damaged(new ItemStack(Items.IRON_AXE), 2));
        AttachmentAccess.set(game.player, ExtraGridType.EXTRA_HOTBAR.attachmentSlot(0), damaged(new ItemStack(Items.IRON_SHOVEL), 4));

        // Fits one point of repair every 40 ticks, spent on one stack at a time in slot order.
        game.tick(40);
        assertEquals(0, pick.getDamageValue());
        assertEquals(2, WingData.getArtifact(game.player).getDamageValue());
        game.tick(80);
        assertEquals(0, WingData.getArtifact(game.player).getDamageValue());
        assertEquals(4, grid(ExtraGridType.EXTRA_HOTBAR, 0).getDamageValue());
        game.tick(40);
        assertEquals(3, grid(ExtraGridType.EXTRA_HOTBAR, 0).getDamageValue());
    }

    @Test
    void slotsAreWingsThenGridThenHotbar() {
        ExtraGridType.EXTRA_INVENTORY.setSizeFor(game.player, 2);
        ExtraGridType.EXTRA_HOTBAR.setSizeFor(game.player, 3);
        ItemStack elytra = new ItemStack(Items.IRON_AXE);
        ItemStack artifact = new ItemStack(Items.IRON_SHOVEL);
        ItemStack grid1 = new ItemStack(Items.WHEAT_SEEDS, 4);
        WingData.setElytra(game.player, elytra);
        WingData.setArtifact(game.player, artifact);
        AttachmentAccess.set(game.player, ExtraGridType.EXTRA_INVENTORY.attachmentSlot(1), grid1);

        ExtraSlotsAccessor slots = ExtraSlotsService.INSTANCE.get(game.player);
        assertEquals(2 + 2 + 3, slots.getSlots());
        assertSame(elytra, slots.getStackInSlot(0));
        assertSame(artifact, slots.getStackInSlot(1));
        // Grid attachment slot 1 sits after the two wing slots and grid slot 0, so it is flat
        // index 3.
        assertSame(grid1, slots.getStackInSlot(3));
        ItemStack pick = new ItemStack(Items.IRON_PICKAXE);
        // Index 5 is 4 + 1, which maps to hotbar grid slot 1.
        slots.setStackInSlot(5, pick);
        assertSame(pick, grid(ExtraGridType.EXTRA_HOTBAR, 1));

        // Past the end: reads empty, writes are dropped.
        assertTrue(slots.getStackInSlot(7).isEmpty());
        // Index 7 equals getSlots() here, so it is one past the last hotbar slot and must touch
        // nothing.
        slots.setStackInSlot(7, new ItemStack(Items.IRON_AXE));
        assertTrue(grid(ExtraGridType.EXTRA_HOTBAR, 3).isEmpty());

        // A bigger grid moves the hotbar along.
        ExtraGridType.EXTRA_INVENTORY.setSizeFor(game.player, 4);
        // The grid grows to 4, so the hotbar now starts at 6 and the same pickaxe in hotbar slot 1
        // is read at 7, while index 5 now falls on the grid's empty slot 3; the accessor
        // recomputes offsets from the current sizes.
        assertEquals(9, slots.getSlots());
        assertSame(pick, slots.getStackInSlot(7));
        assertTrue(slots.getStackInSlot(5).isEmpty());
    }
}
