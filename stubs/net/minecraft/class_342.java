package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's text field: takes the focus on a click, then typed characters and backspace. */
public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> listener = s -> {};

    public class_342(class_310.TextRenderer textRenderer, int x, int y, int width, int height, class_2561 hint) {
        super(x, y, width, height, hint);
    }

    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    @Override protected void onClick(double mx, double my) { focused = true; }

    /**
     * Characters always append at the end, with no cursor and no length limit, where the game's
     * field stops at 32 by default.
     */
    @Override void charTyped(char c) { edit(text + c); }

    @Override boolean keyPressed(int keyCode) {
        if (keyCode != 259 || text.isEmpty()) return false;
        edit(text.substring(0, text.length() - 1));
        return true;
    }

    private void edit(String newText) {
        text = newText;
        listener.accept(text);
    }

    @Override public void render(class_332 ctx) {
        ctx.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        ctx.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        ctx.method_27535(null, text.isEmpty() ? message : class_2561.method_43470(text), x + 4, y + (height - 8) / 2,
                text.isEmpty() ? 0x707070 : 0xE0E0E0);
    }
}
