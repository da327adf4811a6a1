/*
 * Client entry point: loads the saved settings, registers three key bindings, and hooks screen,
 * HUD and tick events. Screen init adds a button under the one labelled with the translated
 * menu.disconnect text on class_433 screens, opening MainPanelScreen. Each HUD render is passed to
 * HudManager, and each client tick end runs AntiAfk and SoundAlerts before handling key presses,
 * which change FenrolorConfig values and save them at once.
 */
package me.fenrolor;

import me.fenrolor.feature.AntiAfk;
import me.fenrolor.feature.SoundAlerts;
import me.fenrolor.hud.HudManager;
import me.fenrolor.screen.MainPanelScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_433;

import org.lwjgl.glfw.GLFW;

public class FenrolorOptions implements ClientModInitializer {

    public static class_304 toggleAll;
    public static class_304 openPanel;
    public static class_304 toggleMiniMap;

    @Override
    public void onInitializeClient() {
        // Runs before any event is registered, so the first tick and HUD render already see the
        // saved settings.
        FenrolorConfig.load();

        toggleAll = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fenrolor.toggleAll", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F9, "Fenrolor Options"));

        openPanel = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fenrolor.openPanel", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F8, "Fenrolor Options"));

        toggleMiniMap = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fenrolor.miniMap",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_M, "Fenrolor Options"));

        // Duraklatma menüsünde "Bağlantıyı kes" butonunun altına panel butonu — Fabric Screens API ile
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            if (!(screen instanceof class_433)) return;
            // The button is found by its visible label, so if no button's text equals this
            // translation the lookup fails and nothing is added.
            String disconnectText = class_2561.method_43471("menu.disconnect").getString();
            class_4185 disconnectBtn =
                    Screens.getButtons(screen).stream()
                            .filter(b -> b instanceof class_4185)
                            .map(b -> (class_4185) b)
                            .filter(b -> b.method_25369().getString().equals(disconnectText))
                            .findFirst().orElse(null);
            if (disconnectBtn == null) return;

            int bx = disconnectBtn.method_46426();
            int by = disconnectBtn.method_46427();
            int bw = disconnectBtn.method_25368();
            int bh = disconnectBtn.method_25364();

            // The new button copies the found button's width and height and sits 4 below it: one
            // at y 120 with height 20 gives y 144. Its click opens MainPanelScreen with the
            // current screen as parent.
            Screens.getButtons(screen).add(
                    class_4185.method_46430(
                            class_2561.method_43470("§b✦ Özellikler"),
                            btn -> client.method_1507(new MainPanelScreen(screen, 0))
                    ).method_46434(bx, by + bh + 4, bw, bh).method_46431()
            );
        });

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            HudManager.render(drawContext);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            AntiAfk.onTick(client);
            SoundAlerts.onTick(client);

            // Each while loop calls method_1436 until it returns false and handles every true
            // result.
            while (toggleAll.method_1436()) {
                // If any of the four HUD flags is on, all four turn off, otherwise all turn on:
                // with only miniMap on, one press sets all four false. Other settings are
                // untouched.
                boolean anyOn = FenrolorConfig.appleSkin || FenrolorConfig.armorHud || FenrolorConfig.effectBar || FenrolorConfig.miniMap;
                boolean newVal = !anyOn;
                FenrolorConfig.appleSkin = newVal;
                FenrolorConfig.armorHud = newVal;
                FenrolorConfig.effectBar = newVal;
                FenrolorConfig.miniMap = newVal;
                FenrolorConfig.save();
                // The chat message needs field_1724; the toggle and save happen even without it.
                if (client.field_1724 != null) {
                    client.field_1705.method_1758(
                            class_2561.method_43470("§bFenrolor: §f" + (newVal ? "§aTümü AÇIK" : "§cTümü KAPALI")), false);
                }
            }

            while (openPanel.method_1436()) {
                // The panel opens only when field_1755 is null, with no parent screen.
                if (client.field_1755 == null) {
                    client.method_1507(new MainPanelScreen(null, 0));
                }
            }

            while (toggleMiniMap.method_1436()) {
                FenrolorConfig.miniMap = !FenrolorConfig.miniMap;
                FenrolorConfig.save();
                if (client.field_1724 != null) {
                    client.field_1705.method_1758(
                            class_2561.method_43470("§bMini Map: " + (FenrolorConfig.miniMap ? "§aAÇIK" : "§cKAPALI")), false);
                }
            }
        });
    }
}
