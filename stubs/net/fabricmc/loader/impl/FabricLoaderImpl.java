// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and calls its entry points.
package net.fabricmc.loader.impl;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private Path gameDir;
    private EnvType env;

    private FabricLoaderImpl() {}

    public static void launch(Path gameDir, EnvType env) {
        synchronized (INSTANCE) {
            if (INSTANCE.gameDir != null) throw new IllegalStateException("the game was already launched in this JVM");
            INSTANCE.gameDir = gameDir.toAbsolutePath().normalize();
            INSTANCE.env = env;
        }
        try {
            Files.createDirectories(INSTANCE.getConfigDir());
            List<JsonObject> mods = modJsons();
            for (String c : strings(mods, "entrypoints", "main")) create(c, ModInitializer.class).onInitialize();
            if (env == EnvType.CLIENT)
                for (String c : strings(mods, "entrypoints", "client")) create(c, ClientModInitializer.class).onInitializeClient();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<JsonObject> modJsons() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) out.add(readJson(url));
        return out;
    }

    public static JsonObject readJson(URL url) throws IOException {
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    // The strings listed under "key" in each mod's object "parent" (or at its top level if parent is null).
    public static List<String> strings(List<JsonObject> mods, String parent, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject o = parent == null ? mod : mod.getAsJsonObject(parent);
            // Entries must be plain strings here, while Fabric Loader also accepts objects with an
            // adapter and value, and Class::member references.
            if (o != null && o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }

    private static <T> T create(String name, Class<T> type) {
        try {
            return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entry point " + name, e);
        }
    }

    public Path getGameDir() {
        if (gameDir == null) throw new IllegalStateException("the game has not been launched (FabricLoaderImpl.launch)");
        return gameDir;
    }

    public Path getConfigDir() { return getGameDir().resolve("config"); }

    public EnvType getEnvironmentType() { return getGameDir() != null ? env : null; }
}
