package net.minecraft;

import java.awt.image.BufferedImage;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Stand-in for Minecraft's client: the player, the world, the open screen, the options, and the
 * host's loop: ticks, frames, keys, clicks, typed characters and resizes.
 */
public class class_310 {
    public static final class TextRenderer {}

    public static final class Window {
        private int width = 480, height = 320;

        public int method_4486() { return width; }

        public int method_4502() { return height; }
    }

    public static final class Option<T> {
        private T value;

        Option(T value) { this.value = value; }

        public T method_41753() { return value; }

        public void method_41748(T value) { this.value = value; }
    }

    public static final class Options {
        public boolean field_1842;
        private final Option<Boolean> particles = new Option<>(true);
        private final Option<Integer> viewDistance = new Option<>(12);
        private final Option<class_5365> graphics = new Option<>(class_5365.field_25428);

        public Option<Boolean> method_42435() { return particles; }

        public Option<Integer> method_42503() { return viewDistance; }

        public Option<class_5365> method_42534() { return graphics; }
    }

    /** The in-game HUD's overlay message, shown for three seconds. */
    public static final class Hud {
        public class_2561 overlay;
        private int overlayTicks;

        /**
         * The tinted flag is ignored; the message always draws in plain white.
         */
        public void method_1758(class_2561 message, boolean tinted) {
            overlay = message;
            overlayTicks = 60;
        }
    }

    private static class_310 instance;

    public class_746 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public final Hud field_1705 = new Hud();
    public final Options field_1690 = new Options();
    public final TextRenderer field_1772 = new TextRenderer();
    private final Window window = new Window();
    private int mouseX = -1, mouseY = -1;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public Window method_22683() { return window; }

    /**
     * Setting null always leaves no screen open, even with no world, where the game would open its
     * title screen; the old screen gets no removal call.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.width, window.height);
    }

    /** The window takes a new size: the open screen is laid out again, as when it was set. */
    public void resize(int width, int height) {
        window.width = width;
        window.height = height;
        if (field_1755 != null) field_1755.init(this, width, height);
    }

    public void tick() {
        if (field_1705.overlayTicks > 0 && --field_1705.overlayTicks == 0) field_1705.overlay = null;
        for (ClientTickEvents.EndTick l : ClientTickEvents.END_CLIENT_TICK.listeners()) l.onEndTick(this);
    }

    /** Draws the world's stand-in backdrop, the HUD callbacks, the overlay message, then the open screen. */
    public class_332 frame() {
        class_332 ctx = new class_332(new BufferedImage(window.width, window.height, BufferedImage.TYPE_INT_ARGB));
        // Flat colours take the world's place: dark grey with no world, sky blue with one.
        ctx.method_25294(0, 0, window.width, window.height, field_1687 == null ? 0xFF202020 : 0xFF78A7FF);
        for (HudRenderCallback l : HudRenderCallback.EVENT.listeners()) l.onHudRender(ctx, 1f);
        if (field_1705.overlay != null) {
            ctx.method_27534(field_1772, field_1705.overlay, window.width / 2, window.height - 68, 0xFFFFFF);
        }
        if (field_1755 != null) field_1755.method_25394(ctx, mouseX, mouseY, 1f);
        return ctx;
    }

    /** A key goes to the open screen; with none, it presses its key bindings, and Escape pauses. */
    public void keyPress(int keyCode) {
        if (field_1755 != null) {
            field_1755.method_25404(keyCode, 0, 0);
            return;
        }
        for (class_304 binding : KeyBindingHelper.bindings()) if (binding.keyCode == keyCode) binding.press();
        // Escape opens the pause menu even when no world is loaded.
        if (keyCode == 256) method_1507(new class_433());
    }

    public void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (field_1755 != null) field_1755.mouseClicked(x, y);
    }

    public void charTyped(char c) {
        if (field_1755 != null) field_1755.charTyped(c);
    }
}
