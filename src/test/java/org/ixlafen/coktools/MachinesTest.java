/*
 * Drives the concrete mixer and the rock crusher the way a player and a hopper would: place the
 * machine from its item, open its menu and screen, feed it input and water, tick the game, and
 * check outputs, block state, tint, render state and the drawn gauges. place sets stone under AT,
 * uses the item on it and returns the block entity as a WorldlyContainer, and open right-clicks
 * that block entity and shows the menu's screen. put moves stacks through menu clicks, push and
 * pull copy a hopper's transfer through one face, and blit reports the size of a drawn GUI
 * texture. The tests read the machines as slot 0 input, slot 1 water fuel and slot 2 result.
 */
package org.ixlafen.coktools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.ixlafen.coktools.concrete_mixer.ConcreteMixerMenu;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerRenderState;
import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.coktools.rock_crusher.RockCrusherBlock;
import org.ixlafen.coktools.rock_crusher.RockCrusherBlock.ContentType;
import org.ixlafen.coktools.rock_crusher.RockCrusherMenu;
import org.junit.jupiter.api.Test;

/** Jobs 14 and 15 (concrete mixer, rock crusher) and their screens from job 7. */
class MachinesTest {
    /**
     * JUnit's default lifecycle makes a new instance for each test, so each test gets its own
     * started game.
     */
    private final TestGame game = TestGame.start();
    private static final BlockPos AT = new BlockPos(0, 64, 0);
    private static final Item RED_POWDER = Items.CONCRETE_POWDER.pick(DyeColor.RED);
    private static final Item RED_CONCRETE = Items.CONCRETE.pick(DyeColor.RED);

    private static ItemStack waterBottle() {
        // A water bottle is a potion carrying the water contents; a plain Items.POTION without
        // them is shown later to give no fuel.
        return PotionContents.createItemStack(Items.POTION, Potions.WATER);
    }

    /** Places the machine on stone at AT from its item, as a player does. */
    private WorldlyContainer place(ItemLike machine) {
        // Stone goes under AT so that using the item on its top face places the machine at AT.
        game.set(AT.below(), Blocks.STONE.defaultBlockState());
        game.hold(machine, 1);
        game.player.gameMode.useItemOn(InteractionHand.MAIN_HAND, game.aim(AT.below(), Direction.UP));
        // The machine's block entity at AT is reached through its WorldlyContainer face rules.
        return (WorldlyContainer) game.level.getBlockEntity(AT);
    }

    /** Right-clicks the machine and shows the screen registered for the menu it opens. */
    private AbstractContainerMenu open() {
        // Requiring SUCCESS makes sure the menu read next is the one this click opened.
        assertEquals(InteractionResult.SUCCESS,
                game.player.gameMode.useItemOn(InteractionHand.MAIN_HAND, game.aim(AT, Direction.NORTH)));
        AbstractContainerMenu menu = game.player.containerMenu;
        // MenuScreens.create builds the screen registered for this menu's type, so blit can
        // inspect what it draws.
        game.mc.setScreen(MenuScreens.create(menu, game.player.getInventory(), menu.getTitle()));
        return menu;
    }

    /** Puts the stack in inventory slot 9 (menu slot 3), clicks it onto the machine slot; true if it went in. */
    private boolean put(AbstractContainerMenu menu, ItemStack stack, int to) {
        game.player.getInventory().setItem(9, stack);
        // Picks up the whole stack from menu slot 3, which holds inventory slot 9.
        menu.clicked(3, 0, ClickType.PICKUP, game.player);
        menu.clicked(to, 0, ClickType.PICKUP, game.player);
        // The carried stack is empty only if the machine slot took all of it; a refused or partial
        // insert returns false.
        boolean in = menu.getCarried().isEmpty();
        // Drops whatever is still carried back into slot 3 and then clears slot 9, so the next put
        // starts from an empty slot.
        menu.clicked(3, 0, ClickType.PICKUP, game.player);
        game.player.getInventory().setItem(9, ItemStack.EMPTY);
        return in;
    }

    /** Width x height of the blit of the screen's GUI texture of this name, or null when not drawn. */
    private String blit(String texture) {
        GuiGraphicsExtractor g = game.mc.drawScreen(0, 0);
        for (GuiGraphicsExtractor.Entry e : g.entries()) {
            // Returns the size of the first blit whose detail begins with this texture's path.
            if (e.kind().equals("blit") && e.detail().startsWith("coktools:textures/gui/" + texture + ".png")) {
                return e.width() + "x" + e.height();
            }
        }
        return null;
    }

    /** A hopper's push through the face: what is left of the stack. */
    private static int push(WorldlyContainer w, Direction face, ItemStack stack) {
        // Tries the face's slots in order, filling an empty slot or topping up one holding the
        // same item and components.
        for (int slot : w.getSlotsForFace(face)) {
            ItemStack here = w.getItem(slot);
            if (stack.isEmpty() || !w.canPlaceItemThroughFace(slot, stack, face)) continue;
            if (here.isEmpty()) {
                // split takes the placed amount off the caller's stack, so the count returned at
                // the end is what was refused.
                w.setItem(slot, stack.split(Math.min(stack.getCount(), w.getMaxStackSize(stack))));
            } else if (ItemStack.isSameItemSameComponents(here, stack)) {
                // For example 60 of 64 already there and 10 pushed: 4 move and 6 stay; Math.max(0,
                // …) keeps a negative room from growing or shrinking anything.
                int moved = Math.min(stack.getCount(), w.getMaxStackSize(here) - here.getCount());
                here.grow(Math.max(0, moved));
                stack.shrink(Math.max(0, moved));
            }
        }
        // setChanged runs after every push, even one that moved nothing.
        w.setChanged();
        return stack.getCount();
    }

    /** A hopper's pull through the face: the whole first stack it may take, or EMPTY. */
    private static ItemStack pull(WorldlyContainer w, Direction face) {
        for (int slot : w.getSlotsForFace(face)) {
            ItemStack here = w.getItem(slot);
            if (!here.isEmpty() && w.canTakeItemThroughFace(slot, here, face)) {
                // Takes the whole stack from the first slot this face allows, not just one item.
                return w.removeItem(slot, here.getCount());
            }
        }
        return ItemStack.EMPTY;
    }

    private boolean lit() {
        // Both machines show their running state through the furnace LIT property on the block at
        // AT.
        return game.get(AT).getValue(AbstractFurnaceBlock.LIT);
    }

    // ----- job 14 -----

    @Test
    void mixerTurnsRedPowderIntoRedConcrete() {
        WorldlyContainer mixer = place(CommonItems.CONCRETE_MIXER.get());
        assertTrue(game.player.getMainHandItem().isEmpty(), "the item is used up by placing");
        AbstractContainerMenu menu = open();
        assertInstanceOf(ConcreteMixerMenu.class, menu);
        assertTrue(put(menu, new ItemStack(RED_POWDER, 10), 0));
        assertTrue(put(menu, new ItemStack(Items.WATER_BUCKET), 1));
        // One tick is enough to light the mixer and empty the bucket into fuel, leaving the bucket
        // in slot 1.
        game.tick(1);
        assertTrue(lit());
        assertEquals(Items.BUCKET, mixer.getItem(1).getItem());
        // Nothing comes out after 99 ticks, and the first concrete appears on tick 100.
        game.tick(98);
        assertTrue(mixer.getItem(2).isEmpty());
        game.tick(1);
        assertEquals(1, mixer.getItem(2).getCount());
        // After 1000 ticks in all, the ten powder have become ten concrete, one every 100 ticks.
        game.tick(900);
        assertTrue(mixer.getItem(2).is(RED_CONCRETE));
        assertEquals(10, mixer.getItem(2).getCount());
        assertTrue(mixer.getItem(0).isEmpty());
    }

    @Test
    void mixerTintAndRenderStateShowWhatIsMixed() {
        // Sets the alpha byte fully opaque on the red dye's diffuse colour, the form the tint is
        // compared in.
        int red = 0xFF000000 | DyeColor.RED.getTextureDiffuseColor();
        WorldlyContainer mixer = place(CommonItems.CONCRETE_MIXER.get());
        // Tint index 0 of an empty mixer is opaque white.
        assertEquals(0xFFFFFFFF, BlockColorRegistry.getColor(game.get(AT), game.mc.level, AT, 0), "empty mixer");
        push(mixer, Direction.UP, new ItemStack(RED_POWDER, 1));
        assertEquals(red, BlockColorRegistry.getColor(game.get(AT), game.mc.level, AT, 0), "powder in");
        // Without a level or position the colour falls back to white, even with powder inside.
        assertEquals(0xFFFFFFFF, BlockColorRegistry.getColor(game.get(AT), null, null, 0), "no level: default");
        push(mixer, Direction.EAST, new ItemStack(Items.WATER_BUCKET));
        // 100 ticks finish the one powder; the tint stays red because red concrete now sits in the
        // output.
        game.tick(100);
        assertTrue(mixer.getItem(0).isEmpty());
        assertEquals(red, BlockColorRegistry.getColor(game.get(AT), game.mc.level, AT, 0), "concrete out");
        // Rendering the block entity returns its ConcreteMixerRenderState, which carries the lit
        // flag and the concrete colour.
        ConcreteMixerRenderState state = (ConcreteMixerRenderState) BlockEntityRendererRegistry.render(
                game.mc.level.getBlockEntity(AT), 0.0F, Vec3.ZERO, new PoseStack(), new SubmitNodeCollector());
        assertTrue(state.isLit);
        assertEquals(red, state.concreteColor);
        pull(mixer, Direction.DOWN);
        // With the concrete pulled out the tint is back to white.
        assertEquals(0xFFFFFFFF, BlockColorRegistry.getColor(game.get(AT), game.mc.level, AT, 0), "emptied");
    }

    // ----- job 15 -----

    @Test
    void crusherTurnsStoneIntoCobblestone() {
        WorldlyContainer crusher = place(CommonItems.ROCK_CRUSHER.get());
        AbstractContainerMenu menu = open();
        assertInstanceOf(RockCrusherMenu.class, menu);
        assertTrue(put(menu, new ItemStack(Items.STONE, 2), 0));
        assertTrue(put(menu, new ItemStack(Items.WATER_BUCKET), 1));
        // After two ticks the crusher is lit and its CONTENT state shows ROCK.
        game.tick(2);
        assertTrue(lit());
        assertEquals(ContentType.ROCK, game.get(AT).getValue(RockCrusherBlock.CONTENT));
        // After 200 ticks in all, both stone have become cobblestone.
        game.tick(198);
        assertTrue(crusher.getItem(2).is(Items.COBBLESTONE));
        assertEquals(2, crusher.getItem(2).getCount());
    }

    @Test
    void crusherTableTurnsEachRockIntoItsProduct() {
        WorldlyContainer crusher = place(CommonItems.ROCK_CRUSHER.get());
        // The bucket goes in through a side, which takes fuel only, and lasts for the whole table.
        push(crusher, Direction.NORTH, new ItemStack(Items.WATER_BUCKET));
        Item[][] table = {
                {Items.STONE, Items.COBBLESTONE}, {Items.COBBLESTONE, Items.GRAVEL}, {Items.GRAVEL, Items.SAND},
                {Items.PRISMARINE, Items.PRISMARINE_SHARD}};
        // Prismarine gives 4 shards; the other rocks give one each.
        int[] counts = {1, 1, 1, 4};
        for (int i = 0; i < table.length; i++) {
            // push returns 0 when the whole stack went in.
            assertEquals(0, push(crusher, Direction.UP, new ItemStack(table[i][0])));
            // Each rock needs 100 ticks before its product can be pulled from the bottom.
            game.tick(100);
            ItemStack out = pull(crusher, Direction.DOWN);
            assertTrue(out.is(table[i][1]), table[i][0] + " -> " + out);
            assertEquals(counts[i], out.getCount());
        }
        // Gilded blackstone gives 1 to 20 gold nuggets each.
        push(crusher, Direction.UP, new ItemStack(Items.GILDED_BLACKSTONE, 3));
        for (int i = 0; i < 3; i++) {
            game.tick(100);
            ItemStack out = pull(crusher, Direction.DOWN);
            assertTrue(out.is(Items.GOLD_NUGGET) && out.getCount() >= 1 && out.getCount() <= 20, out.toString());
        }
        // Sand and other items are no rock to crush.
        assertEquals(1, push(crusher, Direction.UP, new ItemStack(Items.SAND)));
        assertEquals(1, push(crusher, Direction.UP, new ItemStack(Items.GOLD_NUGGET)));
    }

    @Test
    void crusherStateFollowsWhatItHolds() {
        WorldlyContainer crusher = place(CommonItems.ROCK_CRUSHER.get());
        push(crusher, Direction.UP, new ItemStack(Items.STONE));
        // Stone without water does not light the crusher, and CONTENT stays EMPTY.
        game.tick(5);
        assertFalse(lit(), "no water");
        assertEquals(ContentType.EMPTY, game.get(AT).getValue(RockCrusherBlock.CONTENT));
        push(crusher, Direction.SOUTH, waterBottle());
        game.tick(2);
        assertTrue(lit());
        assertEquals(ContentType.ROCK, game.get(AT).getValue(RockCrusherBlock.CONTENT));
        game.tick(100);
        // After 100 ticks the stone is done but the bottle's water keeps burning, shown as WATER
        // content.
        assertTrue(lit(), "water still burns after the rock is gone");
        assertEquals(ContentType.WATER, game.get(AT).getValue(RockCrusherBlock.CONTENT));
        // After 2000 more ticks the water is gone, so the crusher is unlit and EMPTY.
        game.tick(2000);
        assertFalse(lit());
        assertEquals(ContentType.EMPTY, game.get(AT).getValue(RockCrusherBlock.CONTENT));
    }

    // ----- job 7: the two machine screens -----

    @Test
    void mixerScreenDrawsGaugeAndArrowInProportion() {
        WorldlyContainer mixer = place(CommonItems.CONCRETE_MIXER.get());
        open();
        // The background texture is blitted at its full 256 by 256 size.
        assertEquals("256x256", blit("concrete_mixer"));
        assertNull(blit("concrete_mixer_water_drop"), "unlit: no water");
        assertNull(blit("concrete_mixer_arrow"), "no progress: no arrow");
        push(mixer, Direction.UP, new ItemStack(RED_POWDER, 64));
        push(mixer, Direction.WEST, new ItemStack(Items.WATER_BUCKET));
        game.tick(50); // 9951 of 10000 water left, 50 of 100 ticks
        // The expected sizes equal 24 times the fraction, rounded to the nearest whole number:
        // water 24×9951/10000 ≈ 23.9 gives 24, and the arrow 24×50/100 gives 12.
        assertEquals("25x24", blit("concrete_mixer_water_drop"));
        assertEquals("12x16", blit("concrete_mixer_arrow"));
        game.tick(5025); // 4926 of 10000 left, 75 of 100
        // 24×4926/10000 ≈ 11.8 gives a 12-high drop, and 24×75/100 gives an 18-wide arrow.
        assertEquals("25x12", blit("concrete_mixer_water_drop"));
        assertEquals("18x16", blit("concrete_mixer_arrow"));
    }

    @Test
    void crusherScreenDrawsGaugeAndArrowInProportion() {
        WorldlyContainer crusher = place(CommonItems.ROCK_CRUSHER.get());
        open();
        assertEquals("256x256", blit("rock_crusher"));
        assertNull(blit("rock_crusher_water_drop"));
        push(crusher, Direction.UP, new ItemStack(Items.STONE, 64));
        push(crusher, Direction.WEST, waterBottle());
        game.tick(1025); // 976 of 2000 water left, 25 of 100 ticks
        // Water 24×976/2000 ≈ 11.7 gives 12, and the arrow 24×25/100 gives 6.
        assertEquals("25x12", blit("rock_crusher_water_drop"));
        assertEquals("6x16", blit("rock_crusher_arrow"));
        game.tick(974); // 2 left: a gauge of 0 is not drawn
        assertNull(blit("rock_crusher_water_drop"));
        assertEquals("23x16", blit("rock_crusher_arrow"));
    }

    // ----- the rules they rest on -----

    /** Ticks the machine until it goes out; how many results it made. */
    private int resultsUntilOut(WorldlyContainer machine, Item input, int limit) {
        int made = 0;
        // The first tick always runs because the machine is not yet lit, and after that the loop
        // ends once the machine goes out or limit ticks have passed.
        for (int t = 0; t < limit && (t == 0 || lit()); t++) {
            // Topping the input up whenever it falls below 8 means only the water can stop
            // production.
            if (machine.getItem(0).getCount() < 8) push(machine, Direction.UP, new ItemStack(input, 32));
            game.tick(1);
            // Emptying the result slot each tick keeps a full output from holding the machine
            // back.
            made += machine.removeItem(2, 64).getCount();
        }
        return made;
    }

    @Test
    void waterLastsAsTheTooltipsSay() {
        WorldlyContainer mixer = place(CommonItems.CONCRETE_MIXER.get());
        push(mixer, Direction.NORTH, new ItemStack(Items.WATER_BUCKET));
        // A water bucket makes 100 results, at 100 ticks each, and leaves the empty bucket in the
        // fuel slot.
        assertEquals(100, resultsUntilOut(mixer, RED_POWDER, 20000));
        assertEquals(Items.BUCKET, mixer.getItem(1).getItem());
        // The empty bucket is pulled out below, freeing the fuel slot for the bottle.
        pull(mixer, Direction.DOWN);
        push(mixer, Direction.NORTH, waterBottle());
        // A water bottle makes 20 results and leaves a glass bottle behind.
        assertEquals(20, resultsUntilOut(mixer, RED_POWDER, 20000));
        assertEquals(Items.GLASS_BOTTLE, mixer.getItem(1).getItem());
        // The crusher burns the same water.
        game.set(AT, Blocks.AIR.defaultBlockState());
        WorldlyContainer crusher = place(CommonItems.ROCK_CRUSHER.get());
        push(crusher, Direction.NORTH, waterBottle());
        assertEquals(20, resultsUntilOut(crusher, Items.STONE, 20000));
        // A potion that is not water gives no fuel, even when set in the slot directly.
        crusher.setItem(1, new ItemStack(Items.POTION));
        game.tick(10);
        assertFalse(lit());
        assertEquals(Items.POTION, crusher.getItem(1).getItem());
    }

    @Test
    void menuSlotsTakeOnlyWhatTheMachineUses() {
        place(CommonItems.CONCRETE_MIXER.get());
        AbstractContainerMenu menu = open();
        assertFalse(put(menu, new ItemStack(Items.STONE), 0), "mixer input: powder only");
        assertFalse(put(menu, new ItemStack(Items.WATER_BUCKET), 0));
        assertFalse(put(menu, new ItemStack(RED_POWDER), 1), "mixer fuel: water only");
        assertFalse(put(menu, new ItemStack(Items.POTION), 1));
        assertFalse(put(menu, new ItemStack(RED_POWDER), 2), "result: take only");
        assertTrue(put(menu, waterBottle(), 1));
        assertTrue(put(menu, new ItemStack(RED_POWDER), 0));
        // Clears the mixer at AT so the crusher can be placed there.
        game.set(new BlockPos(0, 64, 0), Blocks.AIR.defaultBlockState());
        place(CommonItems.ROCK_CRUSHER.get());
        menu = open();
        assertFalse(put(menu, new ItemStack(Items.SAND), 0), "crusher input: rock only");
        assertFalse(put(menu, new ItemStack(Items.STONE), 1), "crusher fuel: water only");
        assertFalse(put(menu, new ItemStack(Items.STONE), 2));
        assertTrue(put(menu, new ItemStack(Items.GRAVEL), 0));
        assertTrue(put(menu, new ItemStack(Items.WATER_BUCKET), 1));
    }

    @Test
    void progressDecaysWithoutFuelAndResetsWithoutRock() {
        WorldlyContainer crusher = place(CommonItems.ROCK_CRUSHER.get());
        // The cast gives access to getCrushProgress, the value the arrow is drawn from.
        RockCrusherMenu menu = (RockCrusherMenu) open();
        push(crusher, Direction.EAST, waterBottle());
        push(crusher, Direction.UP, new ItemStack(Items.STONE));
        game.tick(1);
        // After one tick the water has gone into fuel and the empty bottle can be pulled from the
        // bottom.
        assertTrue(pull(crusher, Direction.DOWN).is(Items.GLASS_BOTTLE), "the empty bottle comes out below");
        // Tick 150 in all: the single stone finished at tick 100, and the crusher has stood idle
        // since then.
        game.tick(149); // one stone done, idle since tick 100
        push(crusher, Direction.UP, new ItemStack(Items.STONE, 30));
        game.tick(30);
        assertEquals(7, menu.getCrushProgress());
        // Pulling through the top takes the rock back out of the input.
        ItemStack rock = pull(crusher, Direction.UP);
        game.tick(1);
        assertEquals(0, menu.getCrushProgress(), "lit without rock: reset at once");
        // The rock stays out for 69 more ticks before it is put back.
        game.tick(69);
        push(crusher, Direction.UP, rock);
        game.tick(1750); // tick 2000: the water's last tick, 50 of 100
        assertTrue(lit());
        assertEquals(12, menu.getCrushProgress());
        List<Integer> shown = new ArrayList<>();
        for (int step : new int[] {1, 10, 14}) {
            game.tick(step);
            shown.add(menu.getCrushProgress());
        }
        assertFalse(lit());
        // Read after 1, 11 and 25 ticks without water, progress falls from 12 and reaches 0.
        assertEquals(List.of(11, 6, 0), shown, "2 ticks of progress lost per tick");
    }

    @Test
    void crusherFacesWorkAsAHopperUsesThem() {
        WorldlyContainer crusher = place(CommonItems.ROCK_CRUSHER.get());
        // Top: input only.
        assertEquals(1, push(crusher, Direction.UP, new ItemStack(Items.WATER_BUCKET)));
        assertEquals(0, push(crusher, Direction.UP, new ItemStack(Items.STONE, 2)));
        // Sides: fuel only.
        assertEquals(1, push(crusher, Direction.WEST, new ItemStack(Items.STONE)));
        assertEquals(0, push(crusher, Direction.WEST, new ItemStack(Items.WATER_BUCKET)));
        // Bottom: the result, and not the water still unused.
        assertTrue(pull(crusher, Direction.DOWN).isEmpty());
        game.tick(100);
        ItemStack out = pull(crusher, Direction.DOWN);
        assertTrue(out.is(Items.COBBLESTONE), out.toString());
        // Then the empty bucket; the rock in the input stays put.
        assertTrue(pull(crusher, Direction.DOWN).is(Items.BUCKET));
        // With result and bucket gone the bottom yields nothing more, and the second stone stays
        // in the input.
        assertTrue(pull(crusher, Direction.DOWN).isEmpty());
        assertTrue(crusher.getItem(0).is(Items.STONE));
    }
}
