/*
 * Called once per client tick, checks the chest item, the held item and four equipment slots for
 * remaining durability, the maximum minus current damage, and plays one shared sound when that
 * number changes into a low range. Each check stores its last reading so a steady value does not
 * repeat the alert.
 */
package me.fenrolor.feature;

import me.fenrolor.FenrolorConfig;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SoundAlerts {
    /**
     * -1 means no reading yet; a reading is only stored while a qualifying item is in place, so it
     * survives swapping the item out.
     */
    private static int lastElytraRemaining = -1;
    private static int lastItemRemaining = -1;
    private static int[] lastArmorRemaining = {-1, -1, -1, -1};

    public static void onTick(class_310 client) {
        if (client.field_1724 == null) return;

        if (FenrolorConfig.soundElytra) {
            class_1799 chest = client.field_1724.method_6118(class_1304.field_6174);
            if (chest.method_31574(class_1802.field_8833) && chest.method_7963()) {
                int remaining = chest.method_7936() - chest.method_7919();
                // Plays only on a change into 1..elytraThreshold: with threshold 10, going 11 to
                // 10 plays, staying at 10 does not, 10 to 9 plays again, and 0 is silent.
                if (lastElytraRemaining != remaining && remaining <= FenrolorConfig.elytraThreshold && remaining > 0) {
                    playSound(client, 500.0f, FenrolorConfig.volElytra, 0.5f);
                }
                lastElytraRemaining = remaining;
            }
        }

        if (FenrolorConfig.soundItemBreak) {
            class_1799 held = client.field_1724.method_6047();
            if (!held.method_7960() && held.method_7963()) {
                int remaining = held.method_7936() - held.method_7919();
                // Fixed limit of 5; one stored reading serves every held item, so switching
                // between two items with the same remaining count stays silent.
                if (lastItemRemaining != remaining && remaining <= 5 && remaining > 0) {
                    playSound(client, 900.0f, FenrolorConfig.volItemBreak, 1.2f);
                }
                lastItemRemaining = remaining;
            }
        }

        if (FenrolorConfig.soundArmorBreak) {
            class_1304[] slots = {
                class_1304.field_6169, class_1304.field_6174,
                class_1304.field_6172, class_1304.field_6166
            };
            // Index i ties each slot to its lastArmorRemaining entry, so the slot order and the
            // array length of 4 must stay in step.
            for (int i = 0; i < slots.length; i++) {
                // field_6174 is also the slot checked for the elytra, so an elytra there can
                // trigger both alerts in the same tick.
                class_1799 armor = client.field_1724.method_6118(slots[i]);
                if (!armor.method_7960() && armor.method_7963()) {
                    int remaining = armor.method_7936() - armor.method_7919();
                    if (lastArmorRemaining[i] != remaining && remaining <= 10 && remaining > 0) {
                        playSound(client, 300.0f, FenrolorConfig.volArmorBreak, 0.8f);
                    }
                    lastArmorRemaining[i] = remaining;
                }
            }
        }
    }

    /**
     * The first argument is never read; every alert plays field_14627, told apart only by volume
     * and pitch.
     */
    private static void playSound(class_310 client, float ignored, float volume, float pitch) {
        if (client.field_1724 == null) return;
        client.field_1724.method_37908().method_43128(
            client.field_1724,
            client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(),
            class_3417.field_14627, class_3419.field_15248, volume, pitch
        );
    }
}
