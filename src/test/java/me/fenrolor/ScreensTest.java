/*
 * Walks the mod's screens: the button added to the pause menu, the F8 panel with its tabs and
 * toggle rows, the per-feature customizer with its sliders, and the recipe list with search and
 * paging. Clicks land at fixed GUI coordinates or on widgets found by label, so moving a row or
 * renaming a label breaks these tests. Every way out of the panel and the customizer is checked to
 * write the options file.
 */
package me.fenrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import me.fenrolor.screen.CrafterScreen;
import me.fenrolor.screen.FeatureCustomizerScreen;
import me.fenrolor.screen.MainPanelScreen;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_433;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.lwjgl.glfw.GLFW;

class ScreensTest {
    private static Path file;

    @BeforeAll
    static void load() throws Exception { file = TestGame.dir("screens").resolve("config/fenrolor-options.json"); }

    /**
     * Unlike TestGame.widget, this keeps § codes and counts every match, so a label broken by a
     * code does not match.
     */
    private static long count(class_310 client, String text) {
        return client.field_1755.widgets.stream().filter(w -> w.method_25369().getString().contains(text)).count();
    }

    @Test
    void pauseMenuGetsThePanelButtonUnderDisconnect() throws Exception {
        class_310 client = TestGame.start();
        TestGame.press(client, GLFW.GLFW_KEY_ESCAPE);
        class_437 pause = client.field_1755;
        class_339 disconnect = TestGame.widget(client, "Disconnect"), panel = TestGame.widget(client, "✦ Özellikler");
        assertEquals(disconnect.method_46426(), panel.method_46426());
        // The panel button sits at Disconnect's x, 4 units below its bottom edge, with the same
        // width and height.
        assertEquals(disconnect.method_46427() + disconnect.method_25364() + 4, panel.method_46427());
        assertEquals(disconnect.method_25368(), panel.method_25368());
        assertEquals(disconnect.method_25364(), panel.method_25364());

        TestGame.click(client, "✦ Özellikler");
        assertInstanceOf(MainPanelScreen.class, client.field_1755);
        assertEquals(0, count(client, "Özellikler"));
        TestGame.click(client, "Kaydet & Kapat");
        assertSame(pause, client.field_1755);
        // Returning re-inits the same pause screen; a count of one shows the button is not added a
        // second time.
        assertEquals(1, count(client, "Özellikler"));
    }

    @Test
    void panelTabsBuildTheirRowsTogglesFlipAndClosingSaves() throws Exception {
        class_310 client = TestGame.start();
        TestGame.press(client, GLFW.GLFW_KEY_F8);
        String[] tabs = {"HUD", "Utility", "Optimiz.", "Sesler", "Tuşlar"};
        // Rows are counted by AÇIK or KAPALI in their labels. Tuşlar has no rows, only the Ayarlar
        // → Kontroller line.
        int[] rows = {6, 1, 6, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            TestGame.click(client, tabs[i]);
            assertEquals(rows[i], count(client, "AÇIK") + count(client, "KAPALI"), tabs[i]);
        }
        assertEquals(1, count(client, "Ayarlar → Kontroller"));

        TestGame.click(client, "Sesler");
        FenrolorConfig.soundItemBreak = true;
        // Point 330, 80 hits the soundItemBreak row on Sesler. The value is set directly while the
        // panel is open and the click turns it off, so the toggle flips the current value. After
        // that, two of the three rows still read AÇIK.
        client.click(330, 80);
        assertFalse(FenrolorConfig.soundItemBreak);
        assertEquals(2, count(client, "AÇIK"));
        client.click(330, 80);
        assertTrue(FenrolorConfig.soundItemBreak);

        // The file is deleted before each exit, so finding it afterwards shows that both the save
        // button and Escape write it. Escape from a panel opened with no screen behind it leaves
        // no screen.
        Files.deleteIfExists(file);
        TestGame.click(client, "Kaydet & Kapat");
        assertNull(client.field_1755);
        assertTrue(Files.exists(file));
        TestGame.press(client, GLFW.GLFW_KEY_F8);
        Files.delete(file);
        client.keyPress(GLFW.GLFW_KEY_ESCAPE);
        assertNull(client.field_1755);
        assertTrue(Files.exists(file));
    }

    @Test
    void voiceChatRowReadsTheLoadedMods() throws Exception {
        class_310 client = TestGame.start();
        client.method_1507(new MainPanelScreen(null, 1));
        assertEquals(1, count(client, "(Yüklü Değil)"));

        Path mod = Path.of("target", "games", "voicechat");
        Files.createDirectories(mod);
        Files.writeString(mod.resolve("fabric.mod.json"), "{\"id\": \"voicechat\"}");
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        // The screen must be built inside the try, while the extra loader is the context loader,
        // because the row reads the loaded mods as it is built. The finally puts the old loader
        // back so later tests do not see the mod.
        try (URLClassLoader withMod = new URLClassLoader(new java.net.URL[] {mod.toUri().toURL()}, before)) {
            Thread.currentThread().setContextClassLoader(withMod);
            client.method_1507(new MainPanelScreen(null, 1));
        } finally {
            Thread.currentThread().setContextClassLoader(before);
        }
        assertEquals(1, count(client, "(Yüklü)"));
    }

    @Test
    void featureSlidersWriteAtOnceAndLeavingSaves() throws Exception {
        class_310 client = TestGame.start();
        TestGame.press(client, GLFW.GLFW_KEY_F8);
        client.click(300, 155);
        assertInstanceOf(FeatureCustomizerScreen.class, client.field_1755);
        // Boyut: 40 to 160 over 192 px from x 144; x 200 gives 56/192 of 120 = 35 → 75.
        TestGame.widget(client, "Boyut");
        client.click(200, 90);
        assertEquals(75, FenrolorConfig.miniMapSize);
        assertEquals("Boyut: 75", TestGame.widget(client, "Boyut").method_25369().getString());
        client.click(200, 120);
        // The click lands 56 of 192 units along the opacity slider, which runs from 0.3 to 1.0:
        // 0.3 + 0.204 ≈ 0.504, shown as 0,50. The replace accepts either a point or a comma as the
        // decimal mark.
        assertEquals(0.3f + 56 / 192.0 * 0.7f, FenrolorConfig.miniMapOpacity, 1e-6);
        assertEquals("Opaklık: 0,50", TestGame.widget(client, "Opaklık").method_25369().getString().replace('.', ','));

        Files.deleteIfExists(file);
        TestGame.click(client, "Kaydet & Geri");
        assertInstanceOf(MainPanelScreen.class, client.field_1755);
        assertTrue(Files.readString(file).contains("\"miniMapSize\": 75"));
        client.click(300, 155);
        Files.delete(file);
        client.keyPress(GLFW.GLFW_KEY_ESCAPE);
        assertInstanceOf(MainPanelScreen.class, client.field_1755);
        assertTrue(Files.exists(file));

        client.click(300, 51);
        assertEquals(1, count(client, "Bu özellik için özel ayar yok."));
    }

    @Test
    void crafterSearchesByNameAndPagesFiveRows() throws Exception {
        class_310 client = TestGame.start();
        TestGame.press(client, GLFW.GLFW_KEY_F8);
        TestGame.click(client, "Utility");
        TestGame.click(client, "Crafter");
        assertInstanceOf(CrafterScreen.class, client.field_1755);
        assertTrue(client.frame().texts.contains("43 tarif"));
        client.resize(600, 400);
        assertTrue(client.frame().texts.contains("43 tarif"));

        // Clicking the search box first gives it focus for charTyped. The upper-case PICK finds
        // the Pickaxe names, so matching ignores case, and five results fit the five rows, leaving
        // ▼ nothing to scroll.
        TestGame.click(client, "Tarif ara");
        for (char c : "PICK".toCharArray()) client.charTyped(c);
        assertTrue(client.frame().texts.containsAll(java.util.List.of("5 tarif", "Wooden Pickaxe", "Netherite Pickaxe")));
        for (int i = 0; i < 3; i++) TestGame.click(client, "▼");
        assertTrue(client.frame().texts.contains("Wooden Pickaxe"));

        TestGame.click(client, "Tarif ara");
        for (int i = 0; i < 4; i++) client.keyPress(GLFW.GLFW_KEY_BACKSPACE);
        assertTrue(client.frame().texts.contains("43 tarif"));
        // Forty clicks are more than enough to reach the end. The list stops with the last five of
        // 43 in view, from index 38, and Beacon is expected off the page.
        for (int i = 0; i < 40; i++) TestGame.click(client, "▼");
        assertTrue(client.frame().texts.containsAll(java.util.List.of("Conduit", "Saddle", "Compass", "Clock", "Spyglass")));
        assertFalse(client.frame().texts.contains("Beacon"));

        TestGame.click(client, "Tarif ara");
        for (char c : "zzz".toCharArray()) client.charTyped(c);
        assertTrue(client.frame().texts.contains("Sonuç bulunamadı."));

        TestGame.click(client, "Geri");
        assertInstanceOf(MainPanelScreen.class, client.field_1755);
    }
}
