package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/** Stand-in for Minecraft's screen: a title, a size and the widgets that its init adds. */
public class class_437 {
    /** Handed out live by Screens.getButtons: a widget added to it is drawn and clickable. */
    public final List<class_339> widgets = new ArrayList<>();
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_310.TextRenderer field_22793;
    protected int field_22789, field_22790;

    protected class_437(class_2561 title) { field_22785 = title; }

    /** Called by the client when the screen is set: clears the widgets, runs init, then AFTER_INIT. */
    void init(class_310 client, int width, int height) {
        widgets.clear();
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
        // Only AFTER_INIT fires; Fabric's BEFORE_INIT listeners never run here.
        for (ScreenEvents.AfterInit l : ScreenEvents.AFTER_INIT.listeners()) l.afterInit(client, this, width, height);
    }

    protected void method_25426() {}

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_339 w : widgets) w.render(ctx);
    }

    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
        // A flat translucent fill replaces the game's background.
        ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public boolean method_25421() { return true; }

    /** Escape closes the screen; other keys go to the focused widget. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes, with no check of whether the screen allows it.
        if (keyCode == 256) {
            field_22787.method_1507(null);
            return true;
        }
        for (class_339 w : widgets) if (w.focused) return w.keyPressed(keyCode);
        return false;
    }

    void mouseClicked(double mx, double my) {
        for (class_339 w : widgets) w.focused = false;
        for (class_339 w : List.copyOf(widgets)) {
            if (w.isMouseOver(mx, my)) {
                w.onClick(mx, my);
                return;
            }
        }
    }

    void charTyped(char c) {
        for (class_339 w : widgets) if (w.focused) w.charTyped(c);
    }
}
