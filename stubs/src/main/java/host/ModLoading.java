// Host example helper: what Fabric Loader does at start (fabric.mod.json, entrypoints, datagen).
// Written for CoK Tools; not part of Fabric.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** One mod found on the classpath through its fabric.mod.json. */
record ModLoading(String modId, JsonObject json) {

    /** Reads the (single) fabric.mod.json on the classpath. */
    static ModLoading read() throws IOException {
        URL url = ModLoading.class.getClassLoader().getResource("fabric.mod.json");
        if (url == null) throw new IOException("no fabric.mod.json on the classpath");
        try (InputStream in = url.openStream()) {
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String id = json.get("id").getAsString();
            System.out.println("found mod " + id + " " + (json.has("version") ? json.get("version").getAsString() : "")
                    + " (" + url + ")");
            return new ModLoading(id, json);
        }
    }

    /** The class names listed for an entrypoint (plain strings or {"value": ...} objects). */
    List<String> entrypoints(String name) {
        List<String> out = new ArrayList<>();
        JsonObject all = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
        if (all.has(name)) {
            for (JsonElement e : all.getAsJsonArray(name)) {
                out.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
            }
        }
        return out;
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }

    /** Minecraft's bootstrap: the vanilla blocks and items exist before any mod starts. */
    static void bootstrapVanilla() {
        Objects.requireNonNull(net.minecraft.world.level.block.Blocks.AIR);
        Objects.requireNonNull(net.minecraft.world.item.Items.AIR);
        System.out.println("vanilla registered: " + BuiltInRegistries.BLOCK.size() + " blocks, "
                + BuiltInRegistries.ITEM.size() + " items");
    }

    /** Creates every entrypoint of the kind ("main" or "client") and calls it. */
    void runEntrypoints(String kind) {
        for (String className : entrypoints(kind)) {
            Object entry = instantiate(className);
            if (kind.equals("main")) {
                ((ModInitializer) entry).onInitialize();
            } else {
                ((ClientModInitializer) entry).onInitializeClient();
            }
            System.out.println("ran " + kind + " entrypoint " + className);
        }
    }

    /** Runs the fabric-datagen entrypoints and writes each collected recipe as a JSON file. */
    void runDatagen(Path dir) throws IOException {
        // Datagen runs after the mod's registration, as the real data generator does.
        bootstrapVanilla();
        runEntrypoints("main");
        CollectingContext<net.minecraft.world.item.crafting.Recipe<?>> recipes = new CollectingContext<>();
        CollectingContext<net.minecraft.advancements.Advancement> advancements = new CollectingContext<>();
        FabricDataGenerator generator = new FabricDataGenerator(recipes, advancements);
        for (String className : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) instantiate(className)).onInitializeDataGenerator(generator);
            System.out.println("ran fabric-datagen entrypoint " + className);
        }
        int providers = generator.run();
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        int written = 0;
        for (var entry : recipes.entries().entrySet()) {
            Identifier id = entry.getKey().location();
            Path file = dir.resolve("data").resolve(id.getNamespace()).resolve("recipe").resolve(id.getPath() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(entry.getValue().toJson()) + "\n", StandardCharsets.UTF_8);
            written++;
        }
        // Each recipe's unlock advancement (its criterion), laid out as the game's data generator does.
        for (var entry : advancements.entries().entrySet()) {
            Identifier id = entry.getKey().location();
            Path file = dir.resolve("data").resolve(id.getNamespace()).resolve("advancement").resolve(id.getPath() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(entry.getValue().toJson()) + "\n", StandardCharsets.UTF_8);
        }
        System.out.println(providers + " provider(s) ran; wrote " + written + " recipes and "
                + advancements.entries().size() + " advancements under " + dir);
    }

    /** How many entries each registry holds in the mod's namespace. */
    static void printRegistries(String namespace) {
        printCount("blocks", BuiltInRegistries.BLOCK, namespace);
        printCount("items", BuiltInRegistries.ITEM, namespace);
        printCount("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE, namespace);
        printCount("menu types", BuiltInRegistries.MENU, namespace);
        printCount("creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB, namespace);
    }

    private static void printCount(String what, Registry<?> registry, String namespace) {
        List<String> ids = new ArrayList<>();
        for (Identifier id : registry.keySet()) {
            if (id.getNamespace().equals(namespace)) ids.add(id.getPath());
        }
        System.out.println("registered " + ids.size() + " " + what + (ids.size() <= 5 ? " " + ids : ""));
    }

    /** A data generation context that keeps what is registered, in order; a key may be registered once. */
    static final class CollectingContext<T> implements BootstrapContext<T> {
        private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

        @Override
        public void register(ResourceKey<T> key, T value) {
            if (entries.putIfAbsent(key, value) != null) {
                throw new IllegalStateException("duplicate data entry " + key.location());
            }
        }

        Map<ResourceKey<T>, T> entries() {
            return entries;
        }
    }

    /** "stone" or "ns:path" -> an Identifier (default namespace minecraft). */
    static Identifier id(String text) {
        return text.contains(":") ? Identifier.parse(text) : Identifier.withDefaultNamespace(text);
    }
}
