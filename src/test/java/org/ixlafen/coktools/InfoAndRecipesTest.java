/*
 * Checks that the mod's info-screen entry, the shared panel overlay and the info page's navigation
 * behave as a player sees them, and that the datagen entrypoint declared in fabric.mod.json yields
 * the expected recipes and unlock advancements. The UI tests turn each drawn frame into a list of
 * entry strings and find labels by their quoted text, and clickText clicks the centre of a drawn
 * label. runDatagen loads the entrypoint class by name, gives it a FabricDataGenerator fed by two
 * Collect contexts, and converts what they gather to JSON keyed by id. CoKToolsInfoPage.INSTANCE
 * is a single shared object, so its top-level state carries from one step to the next and each
 * test brings it back home.
 */
package org.ixlafen.coktools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

import org.ixlafen.coktools.client.CoKToolsInfoPage;
import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.library.infoscreen.InfoModEntry;
import org.ixlafen.library.infoscreen.InfoScreen;
import org.ixlafen.library.infoscreen.InfoScreenRegistry;
import org.ixlafen.library.panel.SharedPanelOverlay;
import org.junit.jupiter.api.Test;

/** Jobs 16 (info screen page, shared panel) and 17 (recipe data generation). */
class InfoAndRecipesTest {
    /** The home grid's titles, in order, with the item each cell shows. */
    private static final String[][] CELLS = {
        {"Hammers", "coktools:netherite_3x3x3_hammer"}, {"Mauls", "coktools:netherite_maul"},
        {"Spades", "coktools:netherite_spade"}, {"Scythes", "coktools:netherite_scythe"},
        {"Mending Wrench", "coktools:mending_wrench"}, {"Glass Cutters", "coktools:netherite_glass_cutter"},
        {"Concrete Mixer", "coktools:concrete_mixer"}, {"Rock Crusher", "coktools:rock_crusher"}};

    // ---- job 16 ----

    @Test
    void infoEntryPanelAndPageNavigation() {
        TestGame game = TestGame.start();
        List<InfoModEntry> entries = InfoScreenRegistry.entries();
        // Exactly one entry is registered, so entries.get(0) below is the mod's own.
        assertEquals(1, entries.size());
        InfoModEntry entry = entries.get(0);
        assertEquals("coktools", entry.modId());
        assertEquals("CoK Tools", entry.displayName().getString());
        // Compares the icon stack's item by identity with the registered hammer, not by name.
        assertSame(CommonItems.NETHERITE_3X3X3_HAMMER.get(), entry.icon().get().getItem());
        assertSame(CoKToolsInfoPage.INSTANCE, entry.page());

        // The client entrypoint installs the shared panel once; another registerOnce adds nothing.
        assertTrue(SharedPanelOverlay.isRegistered());
        assertEquals(1, SharedPanelOverlay.registerCalls());
        // Two drawings of the panel, taken before and after a second registerOnce, must match
        // entry for entry, so the repeat call adds no second layer.
        List<String> panel = panelDrawing();
        SharedPanelOverlay.registerOnce();
        assertEquals(panel, panelDrawing());
        // The panel draws exactly one item entry.
        assertEquals(1, kinds(panelDrawing(), "item"));

        // Home: the 8 translated titles, each right after its icon.
        InfoScreen screen = new InfoScreen();
        game.mc.setScreen(screen);
        List<String> home = drawing(game);
        for (String[] cell : CELLS) {
            // indexOfText gives -1 when the label is missing; requiring at > 0 also makes sure an
            // entry exists before the title, so the icon can be checked.
            int at = indexOfText(home, cell[0]);
            assertTrue(at > 0, cell[0] + " not drawn: " + home);
            // The entry just before the title must be an item drawing that names this cell's item,
            // so every icon sits right before its own label.
            assertTrue(home.get(at - 1).startsWith("item") && home.get(at - 1).contains(cell[1]), home.get(at - 1));
        }
        assertTrue(CoKToolsInfoPage.INSTANCE.isAtTopLevel());

        // Click the Hammers cell: that page opens.
        assertTrue(clickText(game, screen, "Hammers"));
        assertFalse(CoKToolsInfoPage.INSTANCE.isAtTopLevel());
        List<String> page = drawing(game);
        // The page shows its own title, and no other cell's title.
        assertTrue(indexOfText(page, "Hammers") >= 0);
        assertEquals(-1, indexOfText(page, "Mauls"));

        // Back returns home with the screen still open.
        screen.back();
        assertTrue(CoKToolsInfoPage.INSTANCE.isAtTopLevel());
        // Back from a sub-page keeps the same screen object open.
        assertSame(screen, game.mc.screen);
        // The home drawing equals the one taken before the click, so returning restores the home
        // layout exactly.
        assertEquals(home, drawing(game));

        // Closing the screen from a sub-page resets to home.
        assertTrue(clickText(game, screen, "Hammers"));
        // Closing the screen with setScreen(null) while on the Hammers page must leave the shared
        // page at top level for the next opening.
        game.mc.setScreen(null);
        assertTrue(CoKToolsInfoPage.INSTANCE.isAtTopLevel());
    }

    @Test
    void everyCellOpensItsOwnPageAndMissedClicksDoNothing() {
        TestGame game = TestGame.start();
        InfoScreen screen = new InfoScreen();
        game.mc.setScreen(screen);
        for (String[] cell : CELLS) {
            assertTrue(clickText(game, screen, cell[0]));
            List<String> page = drawing(game);
            for (String[] other : CELLS) {
                // The reference test other == cell makes each title appear on its own page and on
                // no other: on the Hammers page only "Hammers" may be found.
                assertEquals(other == cell, indexOfText(page, other[0]) >= 0, cell[0] + " page: " + page);
            }
            // The page also draws the cell's item.
            assertTrue(page.stream().anyMatch(s -> s.startsWith("item") && s.contains(cell[1])));
            // The page's own "< Back" link returns home.
            assertTrue(clickText(game, screen, "< Back"));
            assertTrue(CoKToolsInfoPage.INSTANCE.isAtTopLevel());
        }
        // A click below the grid is not used and leaves the page at home.
        assertFalse(screen.mouseClicked(200, 250, 0));
        assertTrue(CoKToolsInfoPage.INSTANCE.isAtTopLevel());
        // Back at home closes the info screen.
        screen.back();
        // Back at top level closes the screen, leaving no screen set.
        assertNull(game.mc.screen);
    }

    // ---- job 17 ----

    @Test
    void datagenBuildsRecipesAndUnlockCriteria() throws Exception {
        // Each test runs the whole data generation again through runDatagen.
        Generated gen = runDatagen();
        assertEquals(53, gen.recipes.size());
        assertEquals(53, gen.advancements.size());
        // 45 shaped plus 8 smithing adds up to the 53 recipes, so no other recipe type is
        // produced.
        long shaped = gen.recipes.values().stream().filter(r -> type(r).equals("minecraft:crafting_shaped")).count();
        long smithing = gen.recipes.values().stream().filter(r -> type(r).equals("minecraft:smithing_transform")).count();
        assertEquals(45, shaped);
        assertEquals(8, smithing);

        // The concrete mixer as the provider states it; the bare name lands in minecraft.
        JsonObject mixer = gen.recipes.get("minecraft:concrete_mixer");
        assertNotNull(mixer);
        // The pattern is compared as the JSON array's text, so row order and spacing both count.
        assertEquals("[\"ACA\",\"CBC\",\"ACA\"]", mixer.get("pattern").toString());
        JsonObject key = mixer.getAsJsonObject("key");
        assertEquals("minecraft:copper_ingot", key.get("A").getAsString());
        assertEquals("minecraft:orange_dye", key.get("B").getAsString());
        assertEquals("minecraft:iron_ingot", key.get("C").getAsString());
        // The key has exactly three symbols, matching the three letters in the pattern.
        assertEquals(3, key.size());
        assertEquals("coktools:concrete_mixer", mixer.getAsJsonObject("result").get("id").getAsString());
        assertEquals(1, mixer.getAsJsonObject("result").get("count").getAsInt());
        // The advancement id holds the recipe category ("misc") before the recipe name.
        JsonObject unlock = gen.advancements.get("minecraft:recipes/misc/concrete_mixer").getAsJsonObject("criteria");
        // The criterion's item is read from conditions.items[0].items.
        assertEquals("minecraft:iron_block", unlock.getAsJsonObject("has_iron_block").getAsJsonObject("conditions")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("items").getAsString());

        // A smithing upgrade: diamond maul + netherite ingot on the template.
        JsonObject maul = gen.recipes.get("minecraft:netherite_maul");
        assertEquals("minecraft:netherite_upgrade_smithing_template", maul.get("template").getAsString());
        assertEquals("coktools:diamond_maul", maul.get("base").getAsString());
        assertEquals("minecraft:netherite_ingot", maul.get("addition").getAsString());
        assertEquals("coktools:netherite_maul", maul.getAsJsonObject("result").get("id").getAsString());
        // A smithing recipe's advancement sits under the "tools" category and unlocks on having a
        // netherite ingot.
        assertTrue(gen.advancements.get("minecraft:recipes/tools/netherite_maul")
                .getAsJsonObject("criteria").has("has_netherite_ingot"));

        // The red sand recipe makes 8.
        assertEquals(8, gen.recipes.get("minecraft:red_sand_from_sand").getAsJsonObject("result").get("count").getAsInt());
    }

    @Test
    void recipesCoverEveryItemWithRealIngredientsAndOneUnlockEach() throws Exception {
        Generated gen = runDatagen();
        // Every registered CoK Tools item has exactly one recipe making it (plus red sand).
        Set<String> items = new TreeSet<>();
        for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
            if (id.getNamespace().equals("coktools")) items.add(id.toString());
        }
        // There are 52 items in the coktools namespace; adding red sand gives the 53 expected
        // results.
        assertEquals(52, items.size());
        List<String> results = new ArrayList<>();
        gen.recipes.values().forEach(r -> results.add(r.getAsJsonObject("result").get("id").getAsString()));
        items.add("minecraft:red_sand");
        // Set equality shows every item has a recipe and no recipe makes anything else; the size
        // check that follows rules out two recipes making the same item.
        assertEquals(items, new TreeSet<>(results));
        assertEquals(53, results.size());

        for (Map.Entry<String, JsonObject> e : gen.recipes.entrySet()) {
            JsonObject r = e.getValue();
            // Every ingredient is a registered, non-air item.
            List<JsonElement> ingredients = new ArrayList<>();
            // Shaped recipes list their ingredients as values under "key"; smithing recipes use
            // the template, base and addition fields.
            if (r.has("key")) r.getAsJsonObject("key").entrySet().forEach(k -> ingredients.add(k.getValue()));
            else List.of("template", "base", "addition").forEach(k -> ingredients.add(r.get(k)));
            for (JsonElement ing : ingredients) {
                Identifier id = Identifier.parse(ing.getAsString());
                // Identifier.parse reads each ingredient id; it must be in the item registry and
                // must not be air.
                assertTrue(BuiltInRegistries.ITEM.containsKey(id) && !id.getPath().equals("air"), e.getKey() + " uses " + id);
            }
            // A netherite upgrade starts from the diamond tool of the same kind.
            if (r.has("base")) {
                // The base is the result with "netherite_" replaced by "diamond_":
                // coktools:netherite_maul needs coktools:diamond_maul.
                assertEquals(r.getAsJsonObject("result").get("id").getAsString().replace("netherite_", "diamond_"),
                        r.get("base").getAsString());
            }
            // Its one advancement rewards it and has the provider's criterion besides has_the_recipe.
            String path = e.getKey().substring("minecraft:".length());
            List<JsonObject> unlocks = new ArrayList<>();
            gen.advancements.forEach((id, adv) -> { if (id.endsWith("/" + path)) unlocks.add(adv); });
            assertEquals(1, unlocks.size(), e.getKey());
            JsonObject adv = unlocks.get(0);
            // rewards.recipes must be a one-element array holding exactly this recipe's id.
            assertEquals("[\"" + e.getKey() + "\"]", adv.getAsJsonObject("rewards").get("recipes").toString());
            // Exactly two criteria: has_the_recipe and the one the provider declares.
            assertEquals(2, adv.getAsJsonObject("criteria").size(), e.getKey());
            assertTrue(adv.getAsJsonObject("criteria").has("has_the_recipe"));
        }
    }

    // ---- helpers ----

    /** Recipes and advancements collected from the datagen run, as JSON by id. */
    private record Generated(Map<String, JsonObject> recipes, Map<String, JsonObject> advancements) {}

    /** Keeps what data generation registers, in order; a key may come once. */
    private static final class Collect<T> implements BootstrapContext<T> {
        /**
         * LinkedHashMap keeps registration order, so the JSON maps built from it follow generation
         * order.
         */
        final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

        @Override
        public void register(ResourceKey<T> key, T value) {
            // put returns the earlier value for a key, so a second registration of the same key
            // fails the test.
            assertNull(entries.put(key, value), "duplicate " + key.location());
        }
    }

    /** Starts the mod, then runs the fabric-datagen entrypoint named in fabric.mod.json. */
    private static Generated runDatagen() throws Exception {
        TestGame.start();
        JsonObject mod;
        // Reads fabric.mod.json from the test classpath as UTF-8 and parses it as an object.
        try (var in = new InputStreamReader(InfoAndRecipesTest.class.getClassLoader()
                .getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        var names = mod.getAsJsonObject("entrypoints").getAsJsonArray("fabric-datagen");
        // Exactly one datagen entrypoint is declared, and it is the one instantiated below.
        assertEquals(1, names.size());
        Collect<Recipe<?>> recipes = new Collect<>();
        Collect<Advancement> advancements = new Collect<>();
        // The generator is given both collectors, so what the providers register lands in recipes
        // and advancements; the entrypoint class is then loaded by name and built with its
        // no-argument constructor.
        FabricDataGenerator generator = new FabricDataGenerator(recipes, advancements);
        ((DataGeneratorEntrypoint) Class.forName(names.get(0).getAsString()).getDeclaredConstructor().newInstance())
                .onInitializeDataGenerator(generator);
        assertEquals(1, generator.run());
        Map<String, JsonObject> r = new LinkedHashMap<>();
        // Keys become "namespace:path" strings and values are serialised with toJson.
        recipes.entries.forEach((k, v) -> r.put(k.location().toString(), v.toJson()));
        Map<String, JsonObject> a = new LinkedHashMap<>();
        advancements.entries.forEach((k, v) -> a.put(k.location().toString(), v.toJson()));
        return new Generated(r, a);
    }

    private static String type(JsonObject recipe) {
        return recipe.get("type").getAsString();
    }

    private static List<String> drawing(TestGame game) {
        List<String> out = new ArrayList<>();
        // Every drawn entry becomes a string; the other helpers match its kind by prefix ("item",
        // "text").
        game.mc.drawScreen(-1, -1).entries().forEach(e -> out.add(e.toString()));
        return out;
    }

    private static List<String> panelDrawing() {
        // The panel is drawn onto a separate 480 by 270 canvas, apart from any open screen.
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(480, 270);
        SharedPanelOverlay.extract(g, 0, 0);
        List<String> out = new ArrayList<>();
        g.entries().forEach(e -> out.add(e.toString()));
        return out;
    }

    private static long kinds(List<String> drawing, String kind) {
        // Counts entries whose string begins with the given kind.
        return drawing.stream().filter(s -> s.startsWith(kind)).count();
    }

    private static int indexOfText(List<String> drawing, String text) {
        for (int i = 0; i < drawing.size(); i++) {
            // The label is matched with its quotes, so "Hammers" does not match inside a longer
            // label.
            if (drawing.get(i).startsWith("text") && drawing.get(i).contains("\"" + text + "\"")) return i;
        }
        return -1;
    }

    /** Clicks the middle of the drawn text. */
    private static boolean clickText(TestGame game, InfoScreen screen, String text) {
        for (GuiGraphicsExtractor.Entry e : game.mc.drawScreen(-1, -1).entries()) {
            if (e.kind().equals("text") && e.detail().startsWith("\"" + text + "\"")) {
                // Clicks the centre of the label's box with button 0 and returns whether the
                // screen used the click.
                return screen.mouseClicked(e.x() + e.width() / 2.0, e.y() + e.height() / 2.0, 0);
            }
        }
        // A label that is not drawn fails the test instead of returning false.
        throw new AssertionError(text + " not drawn");
    }
}
