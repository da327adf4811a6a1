/*
 * Presses the mod's three bound keys through TestGame.press, which ticks once after each key. It
 * checks the settings each key changes, the options file written at once, and the message left in
 * field_1705.overlay.
 */
package me.fenrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.fenrolor.screen.MainPanelScreen;
import net.minecraft.class_310;
import net.minecraft.class_433;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.lwjgl.glfw.GLFW;

class KeysTest {
    private static Path file;

    @BeforeAll
    static void load() throws Exception { file = TestGame.dir("keys").resolve("config/fenrolor-options.json"); }

    @Test
    void f9TurnsAllFourOverlaysOffWhenAnyIsOnElseOn() throws Exception {
        class_310 client = TestGame.start();
        FenrolorConfig.appleSkin = FenrolorConfig.armorHud = FenrolorConfig.effectBar = false;
        // miniMap on with the other three off counts as any on, so F9 switches all four off.
        // motionBlur is not one of the four and stays true.
        FenrolorConfig.miniMap = FenrolorConfig.motionBlur = true;
        TestGame.press(client, GLFW.GLFW_KEY_F9);
        assertFalse(FenrolorConfig.appleSkin || FenrolorConfig.armorHud || FenrolorConfig.effectBar || FenrolorConfig.miniMap);
        assertTrue(FenrolorConfig.motionBlur);
        assertTrue(Files.readString(file).contains("\"miniMap\": false"));
        assertEquals("§bFenrolor: §f§cTümü KAPALI", client.field_1705.overlay.getString());

        // With no field_1724, F9 still switches and saves but leaves no message. The overlay is
        // cleared first so that the null check proves this.
        client.field_1724 = null;
        client.field_1705.overlay = null;
        TestGame.press(client, GLFW.GLFW_KEY_F9);
        assertTrue(FenrolorConfig.appleSkin && FenrolorConfig.armorHud && FenrolorConfig.effectBar && FenrolorConfig.miniMap);
        assertTrue(Files.readString(file).contains("\"miniMap\": true"));
        assertNull(client.field_1705.overlay);
    }

    @Test
    void f8OpensThePanelOnlyWhenNoScreenIsOpen() throws Exception {
        class_310 client = TestGame.start();
        TestGame.press(client, GLFW.GLFW_KEY_F8);
        assertInstanceOf(MainPanelScreen.class, client.field_1755);

        client.method_1507(null);
        // Both keys go in before a single tick. The tick ends on class_433 rather than the panel,
        // so F8 gives way when the Escape screen is already open.
        client.keyPress(GLFW.GLFW_KEY_F8);
        client.keyPress(GLFW.GLFW_KEY_ESCAPE);
        client.tick();
        assertInstanceOf(class_433.class, client.field_1755);
    }

    @Test
    void mFlipsTheMiniMapSavesAndSaysSo() throws Exception {
        class_310 client = TestGame.start();
        FenrolorConfig.miniMap = false;
        TestGame.press(client, GLFW.GLFW_KEY_M);
        assertTrue(FenrolorConfig.miniMap);
        assertTrue(Files.readString(file).contains("\"miniMap\": true"));
        assertEquals("§bMini Map: §aAÇIK", client.field_1705.overlay.getString());
        TestGame.press(client, GLFW.GLFW_KEY_M);
        assertFalse(FenrolorConfig.miniMap);
        assertEquals("§bMini Map: §cKAPALI", client.field_1705.overlay.getString());
    }
}
