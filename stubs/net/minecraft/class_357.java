package net.minecraft;

/** Stand-in for Minecraft's slider: a click takes the value, 0 to 1, from the x position. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override protected void onClick(double mx, double my) {
        // Only a click sets the value; dragging and arrow keys do nothing here.
        double value = Math.max(0, Math.min(1, (mx - (x + 4)) / (width - 8)));
        if (value != field_22753) {
            field_22753 = value;
            method_25344();
        }
        method_25346();
    }

    @Override public void render(class_332 ctx) {
        super.render(ctx);
        int handle = x + (int) (field_22753 * (width - 8));
        ctx.method_25294(handle, y + height - 3, handle + 8, y + height, 0xFFC0C0C0);
    }
}
