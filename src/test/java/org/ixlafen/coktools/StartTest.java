/*
 * Checks that starting the mod registers its content and event listeners, builds its creative tab,
 * and produces translated, wrapped and coloured tooltips. Each test gets a `TestGame`, which runs
 * the mod's entrypoints only the first time it is created. The registry checks count only ids in
 * the mod's own namespace.
 */
package org.ixlafen.coktools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.ixlafen.coktools.registries.CommonCreativeModeTabItems;
import org.ixlafen.coktools.registries.CommonItems;
import org.junit.jupiter.api.Test;

/** Job 1 to 3: the start, the creative tab and the tooltips. */
class StartTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh level and player
     * while the mod itself stays started.
     */
    private final TestGame game = TestGame.start();

    /**
     * Counts the registry keys whose namespace is exactly "coktools"; vanilla ids and ids from
     * other mods are not counted.
     */
    private static long coktools(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("coktools")).count();
    }

    @Test
    void startRegistersEverythingAndTheListeners() {
        assertEquals(2, coktools(BuiltInRegistries.BLOCK));
        assertEquals(52, coktools(BuiltInRegistries.ITEM));
        assertEquals(2, coktools(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(3, coktools(BuiltInRegistries.MENU));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(Identifier.fromNamespaceAndPath("coktools", "cok_hammers_tab")));
        // The scythe's, the glass cutter's and the hammers' break listeners, and the cutter's use listener.
        assertEquals(3, PlayerBlockBreakEvents.BEFORE.listenerCount());
        // Exactly one use-block listener must be registered, which the comment above gives as the
        // cutter's.
        assertEquals(1, UseBlockCallback.EVENT.listenerCount());
    }

    @Test
    void creativeTabListsTheItemsInOrderWithTheHammerIcon() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("coktools", "cok_hammers_tab"));
        // These are the stacks the tab actually shows, compared against the mod's own ordered list
        // of suppliers.
        List<ItemStack> shown = tab.getDisplayItems();
        List<Supplier<ItemStack>> expected = CommonCreativeModeTabItems.hammersTab();
        // The size is checked first because the loop below walks only the expected list, so extra
        // shown entries would otherwise go unnoticed.
        assertEquals(52, shown.size());
        for (int i = 0; i < expected.size(); i++) {
            // Only the items are compared, so stack counts and components do not matter; the
            // message names the index that fails.
            assertEquals(expected.get(i).get().getItem(), shown.get(i).getItem(), "entry " + i);
        }
        assertEquals(CommonItems.HAMMER_9X9X9.get(), tab.getIconItem().getItem());
        assertEquals("CoK Tools", tab.getDisplayName().getString());
    }

    private List<Component> tooltip(Item item) {
        // Builds the tooltip for a one-item stack as the game's player would see it, with the
        // empty context and the normal (not advanced) flag.
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, game.player, TooltipFlag.NORMAL);
    }

    @Test
    void tooltipsAreTranslatedWrappedAndColoured() {
        List<Component> spade = tooltip(CommonItems.IRON_SPADE.get());
        List<String> text = spade.stream().map(Component::getString).toList();
        assertEquals("Iron Spade", text.get(0));
        // The first line is longer than a tooltip's width: it wraps onto two lines, both blue.
        assertEquals(List.of("Digs a sphere of dirt, sand and other", "shovel blocks",
                "Digs whole columns of sand and gravel", "Sneak to dig a single block"), text.subList(1, text.size()));
        // Index 0 is the name and indices 1 and 2 are the two halves of the wrapped line, so this
        // checks that the wrapped tail keeps the blue colour.
        assertEquals(ChatFormatting.BLUE, spade.get(2).getStyle().getColor());
        // Index 4 is the sneak hint, which is gold rather than blue.
        assertEquals(ChatFormatting.GOLD, spade.get(4).getStyle().getColor());

        List<Component> hammer = tooltip(CommonItems.HAMMER_9X9X9.get());
        // The fuel line is the last one in the hammer's tooltip, and a new stack shows 0 of 64.
        Component fuel = hammer.get(hammer.size() - 1);
        assertEquals("TNT fuel: 0/64", fuel.getString());
        assertEquals(ChatFormatting.RED, fuel.getStyle().getColor());
    }
}
