package net.minecraft;

/** Stand-in for Minecraft's widget: a box with a message that can be clicked, focused and drawn. */
public abstract class class_339 {
    protected final int x, y, width, height;
    protected class_2561 message;
    boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public int method_25368() { return width; }

    public int method_25364() { return height; }

    public class_2561 method_25369() { return message; }

    public void method_25355(class_2561 message) { this.message = message; }

    /**
     * No active or visible state exists, so every widget takes clicks, and no click sound plays.
     */
    boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

    protected abstract void onClick(double mx, double my);

    boolean keyPressed(int keyCode) { return false; }

    void charTyped(char c) {}

    public void render(class_332 ctx) {
        ctx.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFF6F6F6F);
        ctx.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF3C3C3C);
        ctx.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
