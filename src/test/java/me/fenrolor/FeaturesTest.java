/*
 * Drives three feature groups through client ticks and the F8 panel: the anti-AFK row on the
 * Utility tab, the durability sound alerts, and the Optimiz. rows that change game options. Each
 * test gets a new client from TestGame.start, but FenrolorConfig's fields are static and outlive
 * it, so each test sets the values it relies on. The toggle helper always ends with Escape and
 * leaves no screen open. That matters because ticks under a screen are not counted.
 */
package me.fenrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_5365;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.lwjgl.glfw.GLFW;

class FeaturesTest {
    @BeforeAll
    static void load() throws Exception { TestGame.dir("features"); }

    private static void ticks(class_310 client, int n) {
        for (int i = 0; i < n; i++) client.tick();
    }

    /** Opens the panel on a tab and clicks the toggle of the row whose label is drawn at that index. */
    private static void toggle(class_310 client, String tab, int row) {
        TestGame.press(client, GLFW.GLFW_KEY_F8);
        TestGame.click(client, tab);
        // Only labels made of a § code, a filled or empty circle and a space pass the filter. The
        // row index therefore counts toggle rows alone, in widget order, and buttons without a
        // circle do not shift it.
        List<net.minecraft.class_339> toggles = client.field_1755.widgets.stream()
                .filter(w -> w.method_25369().getString().matches("§.[●○] .*")).toList();
        client.click(toggles.get(row).method_46426() + 1, toggles.get(row).method_46427() + 1);
        client.keyPress(GLFW.GLFW_KEY_ESCAPE);
    }

    @Test
    void antiAfkJumpsEveryHundredthCountedTickTurnsAndStartsAfreshWhenSwitched() throws Exception {
        class_310 client = TestGame.start();
        // The only tick in toggle comes from press, before the row is clicked, so switching on
        // adds no counted tick.
        toggle(client, "Utility", 0);
        ticks(client, 99);
        assertEquals(0, client.field_1724.jumps);
        client.tick();
        assertEquals(1, client.field_1724.jumps);
        assertEquals(50f, client.field_1724.yaw);
        // While a screen is open nothing counts.
        client.keyPress(GLFW.GLFW_KEY_ESCAPE);
        ticks(client, 100);
        client.keyPress(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(1, client.field_1724.jumps);
        // 100 counted ticks before these plus 619 make 719, at 0.5 each giving 359.5; the 720th
        // reaches 360, which must read as 0.
        ticks(client, 619);
        assertEquals(359.5f, client.field_1724.yaw);
        client.tick();
        assertEquals(0f, client.field_1724.yaw);

        // Off and on again: the interval and the turn start afresh.
        toggle(client, "Utility", 0);
        toggle(client, "Utility", 0);
        // Before switching off, 720 ticks had counted, with jumps at each hundred. Without a
        // restart a jump would come at 800, inside the next 99 ticks. An unchanged count shows the
        // interval restarted, and 49.5 is 99 × 0.5.
        int jumps = client.field_1724.jumps;
        ticks(client, 99);
        assertEquals(jumps, client.field_1724.jumps);
        assertEquals(49.5f, client.field_1724.yaw);
    }

    @Test
    void soundAlertsSoundOncePerChangeInsideTheirRanges() throws Exception {
        class_310 client = TestGame.start();
        List<String> sounds = client.field_1687.sounds;
        FenrolorConfig.volElytra = 0.5f;
        class_1799 elytra = new class_1799(class_1802.field_8833);
        client.field_1724.worn.put(class_1304.field_6174, elytra);
        FenrolorConfig.soundArmorBreak = false;
        // method_7974 sets damage, so 432 - left leaves left uses when 432 is the maximum. The
        // repeated 10 is no change, and only two sounds are expected over the five readings.
        for (int left : new int[] {11, 10, 10, 9, 0}) {
            elytra.method_7974(432 - left);
            client.tick();
        }
        assertEquals(List.of("sound field_14627 0.5 0.5", "sound field_14627 0.5 0.5"), sounds);

        sounds.clear();
        FenrolorConfig.soundElytra = false;
        FenrolorConfig.soundArmorBreak = true;
        FenrolorConfig.volArmorBreak = 0.25f;
        client.field_1724.worn.clear();
        client.field_1724.mainHand = new class_1799(class_1802.field_8403);
        for (class_1304 slot : class_1304.values()) {
            class_1799 armour = new class_1799(class_1802.field_8805);
            armour.method_7974(363 - 11);
            client.field_1724.worn.put(slot, armour);
            client.tick();
            armour.method_7974(363 - 10);
            client.tick();
        }
        assertEquals(4, sounds.size());
        assertTrue(sounds.stream().allMatch("sound field_14627 0.25 0.8"::equals));

        sounds.clear();
        // 250 is taken as this item's maximum, as in HudTest where 125 left reads 50%. With 6 left
        // it stays silent, and with 5 left it sounds once.
        client.field_1724.mainHand.method_7974(250 - 6);
        client.tick();
        assertTrue(sounds.isEmpty());
        client.field_1724.mainHand.method_7974(250 - 5);
        client.tick();
        assertEquals(List.of("sound field_14627 1.0 1.2"), sounds);
    }

    @Test
    void optimisationTogglesApplyAtOnceAndTurningOneOffUndoesOnlyIt() throws Exception {
        class_310 client = TestGame.start();
        class_310.Options options = client.field_1690;
        options.method_42503().method_41748(10);
        toggle(client, "Optimiz.", 0);
        toggle(client, "Optimiz.", 0);
        assertEquals(10, options.method_42503().method_41753());

        // Row 2 lowers 10 to 6, and row 0 then sets method_42435 false while keeping the 6.
        // Switching row 2 off brings back the 10 while row 0's false stays, so each row restores
        // only what it changed.
        toggle(client, "Optimiz.", 2);
        assertEquals(6, options.method_42503().method_41753());
        toggle(client, "Optimiz.", 0);
        assertFalse(options.method_42435().method_41753());
        assertEquals(6, options.method_42503().method_41753());
        toggle(client, "Optimiz.", 2);
        assertEquals(10, options.method_42503().method_41753());
        assertFalse(options.method_42435().method_41753());
        toggle(client, "Optimiz.", 0);
        assertTrue(options.method_42435().method_41753());

        toggle(client, "Optimiz.", 5);
        assertEquals(class_5365.field_25427, options.method_42534().method_41753());
    }
}
