/*
 * While antiAfk is on and field_1724 and field_1687 exist with no field_1755 open, each tick calls
 * method_6043 every 100th tick and advances yaw 0.5, wrapping at 360, into method_36456; reset
 * zeroes both.
 */
package me.fenrolor.feature;

import me.fenrolor.FenrolorConfig;

import net.minecraft.class_310;

public class AntiAfk {
    private static int tick = 0;
    private static float yaw = 0;

    public static void onTick(class_310 client) {
        if (!FenrolorConfig.antiAfk) return;
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1755 != null) return; // ekran açıkken dokunma

        tick++;
        // Her 100 tickte bir zıpla
        if (tick % 100 == 0) {
            client.field_1724.method_6043();
        }
        // Kafayı yavaşça çevir
        yaw += 0.5f;
        if (yaw >= 360f) yaw -= 360f;
        client.field_1724.method_36456(yaw);
    }

    public static void reset() {
        tick = 0;
        yaw = 0;
    }
}
