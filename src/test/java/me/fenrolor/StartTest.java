/*
 * Writes an options file with miniMap on before TestGame.start. It then checks that the entrypoint
 * registered F9, F8 and M in that order, put one listener on each of the three events, and loaded
 * the file. The counts and the miniMap check hold only if this start is the first in the JVM,
 * since TestGame runs the entrypoints once.
 */
package me.fenrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import org.junit.jupiter.api.Test;

import org.lwjgl.glfw.GLFW;

class StartTest {
    @Test
    void loaderStartsTheModWithItsBindingsCallbacksAndSavedSettings() throws Exception {
        Files.writeString(TestGame.dir("start").resolve("config/fenrolor-options.json"), "{\"miniMap\": true}");
        TestGame.start();

        assertEquals(List.of(GLFW.GLFW_KEY_F9, GLFW.GLFW_KEY_F8, GLFW.GLFW_KEY_M),
                KeyBindingHelper.bindings().stream().map(b -> b.keyCode).toList());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        assertEquals(1, HudRenderCallback.EVENT.listeners().size());
        assertEquals(1, ScreenEvents.AFTER_INIT.listeners().size());
        assertTrue(FenrolorConfig.miniMap);
    }
}
