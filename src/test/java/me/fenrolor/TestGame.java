/*
 * Sets up a game folder per test class and hands each test a fresh client over a flat floor, while
 * the mod's entrypoints run only once. widget, click and press then drive that client by label or
 * key.
 */
package me.fenrolor;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_746;

/** Starts the mod through the stand-in loader once per test JVM, and drives the stand-in client. */
final class TestGame {
    /**
     * Guards the entrypoints: Event keeps every listener registered, so a second run would make
     * each callback fire twice.
     */
    private static boolean loaded;

    /** The game directory of this test JVM, under the build folder. */
    static Path dir(String name) throws Exception {
        Path dir = Path.of("target", "games", name);
        Files.createDirectories(dir.resolve("config"));
        // Deleting the options file makes each test class start without saved settings.
        Files.deleteIfExists(dir.resolve("config/fenrolor-options.json"));
        FabricLoader.getInstance().setGameDir(dir);
        return dir;
    }

    /** A new client with a player standing on a stone floor; the mod is loaded on the first call. */
    static class_310 start() throws Exception {
        if (!loaded) FabricLoader.getInstance().runClientEntrypoints();
        loaded = true;
        class_310 client = new class_310();
        client.field_1687 = new class_1937();
        // The floor spans 101 × 101 blocks, from -50 to 50, wide enough for a map of size 81,
        // which reaches 40 blocks out.
        for (int x = -50; x <= 50; x++) for (int z = -50; z <= 50; z++) client.field_1687.put(x, 63, z, class_2246.field_10340);
        client.field_1724 = new class_746(client.field_1687, 0.5, 64, 0.5);
        return client;
    }

    static class_339 widget(class_310 client, String label) {
        return client.field_1755.widgets.stream()
                .filter(w -> w.method_25369().getString().replaceAll("§.", "").contains(label))
                .findFirst().orElseThrow(() -> new AssertionError("no widget " + label));
    }

    static void click(class_310 client, String label) {
        class_339 w = widget(client, label);
        client.click(w.method_46426() + 1, w.method_46427() + 1);
    }

    static void press(class_310 client, int key) {
        client.keyPress(key);
        // The tick is needed because bound keys take effect only on it, as KeysTest shows.
        client.tick();
    }
}
