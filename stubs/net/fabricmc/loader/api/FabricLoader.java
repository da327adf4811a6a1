package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;

/**
 * Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the class path, the game
 * directory is the working directory unless the launcher sets one, and the config directory is
 * its config folder.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path gameDir = Path.of("").toAbsolutePath();

    public static FabricLoader getInstance() { return INSTANCE; }

    public void setGameDir(Path gameDir) { this.gameDir = gameDir.toAbsolutePath(); }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public boolean isModLoaded(String id) {
        // Only fabric.mod.json files found on the class path count, so ids that Fabric Loader
        // reports as built in, such as minecraft or java, give false here unless a file declares
        // them.
        return mods().stream().anyMatch(m -> id.equals(m.get("id").getAsString()));
    }

    /** Creates each mod's client entrypoint classes and calls onInitializeClient on them. */
    public void runClientEntrypoints() throws ReflectiveOperationException {
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("client")) continue;
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                // Each client entry must be a plain class-name string with a no-argument
                // constructor; the object form with an adapter, which fabric.mod.json allows,
                // fails at getAsString here.
                Class<?> type = Class.forName(name.getAsString(), true, Thread.currentThread().getContextClassLoader());
                ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    private List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return mods;
    }
}
