// Plain stand-in for Minecraft's Language, written from CoK Tools' callers; not the real class.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The English translations: every assets/<namespace>/lang/en_us.json found on the classpath
 * (folders and jars), read with Gson on first use.
 */
public final class Language {
    private static Language instance;

    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /** The translation, or the key itself when there is none. */
    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    public String getOrDefault(String key, String fallback) {
        return translations.getOrDefault(key, fallback);
    }

    public boolean has(String key) {
        return translations.containsKey(key);
    }

    /**
     * Merges en_us.json from every namespace under assets on the classpath, a later file winning
     * on a shared key, whereas the game's default language reads only the minecraft namespace's
     * file.
     */
    private static Language load() {
        Map<String, String> map = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Language.class.getClassLoader();
        }
        try {
            Set<String> namespaces = new LinkedHashSet<>();
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                collectNamespaces(roots.nextElement(), namespaces);
            }
            for (String namespace : namespaces) {
                Enumeration<URL> urls = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                while (urls.hasMoreElements()) {
                    read(urls.nextElement(), map);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the lang files", e);
        }
        return new Language(map);
    }

    /** The namespaces under one classpath "assets" folder, in a directory or a jar. */
    private static void collectNamespaces(URL assets, Set<String> namespaces) throws IOException, URISyntaxException {
        if (assets.getProtocol().equals("file")) {
            File[] dirs = new File(assets.toURI()).listFiles(File::isDirectory);
            if (dirs != null) {
                for (File dir : dirs) {
                    namespaces.add(dir.getName());
                }
            }
        } else if (assets.openConnection() instanceof JarURLConnection jar) {
            Enumeration<JarEntry> entries = jar.getJarFile().entries();
            while (entries.hasMoreElements()) {
                String[] parts = entries.nextElement().getName().split("/");
                if (parts.length > 1 && parts[0].equals("assets")) {
                    namespaces.add(parts[1]);
                }
            }
        }
    }

    private static void read(URL url, Map<String, String> into) throws IOException {
        try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                // Values are kept as written, whereas the game's loader rewrites %d and %f
                // placeholders to %s.
                into.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }
}
