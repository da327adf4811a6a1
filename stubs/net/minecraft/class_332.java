package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's draw context: paints with Java2D onto an image, and keeps the texts it drew. */
public class class_332 {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;

    public class_332(BufferedImage image) {
        this.image = image;
        g = image.createGraphics();
        // A system font sets the text widths, not the game's font.
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 8));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_27535(class_310.TextRenderer textRenderer, class_2561 text, int x, int y, int rgb) {
        // Section-sign formatting codes are stripped rather than applied, and no shadow is drawn.
        String s = text.getString().replaceAll("§.", "");
        texts.add(s);
        g.setColor(new Color(rgb));
        g.drawString(s, x, y + 7);
    }

    public void method_27534(class_310.TextRenderer textRenderer, class_2561 text, int centreX, int y, int rgb) {
        int width = g.getFontMetrics().stringWidth(text.getString().replaceAll("§.", ""));
        method_27535(textRenderer, text, centreX - width / 2, y, rgb);
    }

    /** An item is drawn as a blank placeholder square. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFFC6C6C6);
    }
}
