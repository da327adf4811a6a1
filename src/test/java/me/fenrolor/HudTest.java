/*
 * Draws a frame with client.frame() and asserts on its pixels and texts, so overlay positions and
 * colours are pinned to fixed coordinates on an image 480 units wide. Moving or recolouring an
 * overlay means changing these numbers. The first test loads field_1724 with food, armour, a held
 * item and two effects. The map tests put single blocks near the spawn cell and read back their
 * colours.
 */
package me.fenrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_433;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTest {
    @BeforeAll
    static void load() throws Exception { TestGame.dir("hud"); }

    private static class_1799 worn(class_1802.Item item, int left) {
        class_1799 stack = new class_1799(item);
        // method_7974 sets damage, so maxDamage - left leaves exactly left uses; 165 left on the
        // head item reads 100%.
        stack.method_7974(item.maxDamage() - left);
        return stack;
    }

    /** True when some pixel of the box has exactly this RGB. */
    private static boolean has(BufferedImage image, int x, int y, int w, int h, int rgb) {
        // getRGB gives ARGB, so the mask drops alpha. The box must lie inside the image, or getRGB
        // throws.
        for (int i = x; i < x + w; i++) for (int j = y; j < y + h; j++) if ((image.getRGB(i, j) & 0xFFFFFF) == rgb) return true;
        return false;
    }

    @Test
    void overlaysDrawWhereTheCodePlacesThemAndNotWhileHiddenOrUnderAScreen() throws Exception {
        class_310 client = TestGame.start();
        FenrolorConfig.appleSkin = FenrolorConfig.armorHud = FenrolorConfig.effectBar = FenrolorConfig.itemSizeReduction = true;
        client.field_1724.hunger.food = 7;
        client.field_1724.hunger.saturation = 2.5f;
        client.field_1724.worn.put(class_1304.field_6169, worn(class_1802.field_8743, 165));
        client.field_1724.worn.put(class_1304.field_6172, worn(class_1802.field_8396, 100));
        client.field_1724.worn.put(class_1304.field_6166, worn(class_1802.field_8660, 10));
        client.field_1724.mainHand = worn(class_1802.field_8403, 125);
        client.field_1724.effects.add(new class_1293(0xFF0000, 610));
        client.field_1724.effects.add(new class_1293(0x0000FF, Integer.MAX_VALUE));

        class_332 frame = client.frame();
        BufferedImage image = frame.image;
        // Food 7 fills cells 0 to 3, saturation 2.5 makes cells 0 and 1 gold; cell 4 stays empty.
        int gold = image.getRGB(250, 271), orange = image.getRGB(274, 271);
        // Green bytes tell gold from orange: the gold cell must hold more green than the orange
        // one.
        assertTrue((gold & 0xFF00) > (orange & 0xFF00));
        // Pixel 5, 5 serves as untouched background, so the empty cell must equal it.
        assertEquals(image.getRGB(5, 5), image.getRGB(282, 271));
        // The armour column: head at full, chest empty and skipped, legs 44% yellow, feet 5% red.
        assertEquals(0xFFC6C6C6, image.getRGB(3, 121));
        assertTrue(has(image, 21, 125, 30, 8, 0x55FF55));
        assertEquals(image.getRGB(5, 5), image.getRGB(3, 141));
        assertTrue(has(image, 21, 165, 30, 8, 0xFFFF55));
        assertTrue(has(image, 21, 185, 30, 8, 0xFF5555));
        // Two effects centred: 240 - 23 = 217, then 241, red then blue.
        assertTrue((image.getRGB(227, 16) & 0xFF0000) > 0x800000);
        assertTrue((image.getRGB(251, 16) & 0xFF) > 0x80);
        // 610 ticks is 30.5 s, shown as 30s. 125 of 250 uses on the held item gives 50%, drawn
        // yellow like the 44% row.
        assertTrue(frame.texts.containsAll(java.util.List.of("♦ 2", "100%", "44%", "5%", "30s", "∞", "Iron Pickaxe", "50%")));
        assertTrue(has(image, 195, 260, 40, 8, 0xFFFF55));

        // field_1842 hides every overlay, texts included; under a class_433 screen the food text
        // at least is gone.
        client.field_1690.field_1842 = true;
        assertTrue(client.frame().texts.isEmpty());
        client.field_1690.field_1842 = false;
        client.method_1507(new class_433());
        assertFalse(client.frame().texts.contains("♦ 2"));
    }

    @Test
    void miniMapShowsTheWorldAroundThePlayerAndRebuildsEveryTwentiethFrame() throws Exception {
        class_310 client = TestGame.start();
        FenrolorConfig.miniMap = true;
        FenrolorConfig.miniMapSize = 60;
        client.field_1687.put(3, 63, 0, class_2246.field_10219);
        client.field_1687.put(-4, 70, 2, class_2246.field_10503);
        client.field_1687.put(0, 66, -5, class_2246.field_10431);
        client.field_1687.put(6, 63, 6, class_2246.field_10382);
        client.field_1687.put(-7, 63, -7, class_2246.field_10442);
        // The map's corner is 480 - 60 - 10 = 410, 10; the player's block is cell 30, 30.
        BufferedImage image = client.frame().image;
        // One pixel per block: pixel = corner + 30 + offset, so x 3, z 0 lands on 443, 40 and x
        // -4, z 2 on 436, 42. At that second pixel the block at y 70 shows instead of the floor.
        // Pixel 450, 20 is x 10, z -20, where only floor lies.
        assertEquals(0xFF3A8C2F, image.getRGB(443, 40));
        assertEquals(0xFF2D6B23, image.getRGB(436, 42));
        assertEquals(0xFF6B4A2A, image.getRGB(440, 35));
        assertEquals(0xFF2A5FCC, image.getRGB(446, 46));
        assertEquals(0xFF5DECF5, image.getRGB(433, 33));
        assertEquals(0xFF777777, image.getRGB(450, 20));

        client.field_1687.put(3, 64, 0, class_2246.field_10102);
        // The frame at 215 built the map, and these 19 reuse it. The next frame, 20 after the
        // build, shows the block now on top.
        for (int i = 0; i < 19; i++) assertEquals(0xFF3A8C2F, client.frame().image.getRGB(443, 40));
        assertEquals(0xFFCFBB7A, client.frame().image.getRGB(443, 40));
    }

    @Test
    void miniMapOfOddSizeDrawsEveryCell() throws Exception {
        class_310 client = TestGame.start();
        FenrolorConfig.miniMap = true;
        FenrolorConfig.miniMapSize = 81;
        client.field_1687.put(40, 64, 40, class_2246.field_10219);
        // 480 - 81 - 10 = 389: the last cell, 80, 80, is the block 40 east and 40 south.
        assertEquals(0xFF3A8C2F, client.frame().image.getRGB(469, 90));
    }
}
