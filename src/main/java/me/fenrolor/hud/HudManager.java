/*
 * Draws up to five overlays onto the given draw context, each only while its FenrolorConfig flag
 * is set. render is the one entry point. It returns before drawing anything when field_1724 or
 * field_1687 is null, when field_1690.field_1842 is set, or when field_1755 is non-null. The
 * screen width and height are read once per call and passed to every drawer. Several config
 * coordinates treat a negative value as a computed default. The minimap is handed to
 * MiniMapRenderer, and the other four drawers are the private methods here.
 */
package me.fenrolor.hud;

import java.util.Collection;

import me.fenrolor.FenrolorConfig;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Draws the optional overlays, each gated by its own FenrolorConfig flag. Positions and values
 * are recomputed on every call.
 */
public class HudManager {

    public static void render(class_332 ctx) {
        class_310 client = class_310.method_1551();
        // Both checks matter because the private drawers dereference field_1724 without checking
        // it again.
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1690.field_1842) return;
        if (client.field_1755 != null) return;

        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();

        // Call order is paint order, so where two overlays overlap, the later one is drawn on top.
        if (FenrolorConfig.appleSkin)        renderAppleSkin(ctx, client, sw, sh);
        if (FenrolorConfig.armorHud)         renderArmorHud(ctx, client, sw, sh);
        if (FenrolorConfig.effectBar)        renderEffectBar(ctx, client, sw, sh);
        if (FenrolorConfig.miniMap)          MiniMapRenderer.render(ctx, client, sw, sh);
        if (FenrolorConfig.itemSizeReduction) renderItemInfo(ctx, client, sw, sh);
    }

    private static void renderAppleSkin(class_332 ctx, class_310 c, int sw, int sh) {
        float sat        = c.field_1724.method_7344().method_7589();
        int   food       = c.field_1724.method_7344().method_7586();
        // The row starts 10 px right of centre. Ten 7 px squares on an 8 px pitch cover bx to
        // bx+79.
        int   bx         = sw / 2 + 10;
        int   by         = sh - 49;

        for (int i = 0; i < 10; i++) {
            int x = bx + i * 8;
            // A square is drawn while food exceeds twice its index. With food 7, squares 0 to 3
            // appear (7 > 0, 2, 4, 6) and square 4 does not (7 > 8 fails). The gold colour needs
            // sat > i*2, so sat 3.5 makes only squares 0 and 1 gold.
            if (food > i * 2) {
                int color = sat > i * 2f ? 0xBBFFD700 : 0x55FF8C00;
                ctx.method_25294(x, by, x + 7, by + 7, color);
            }
        }
        // The label sits 11 px above the squares and shows saturation truncated to an int, so 3.5
        // prints as 3.
        ctx.method_27535(c.field_1772,
                class_2561.method_43470("§6♦ " + (int) sat),
                bx, by - 11, 0xFFD700);
    }

    private static void renderArmorHud(class_332 ctx, class_310 c, int sw, int sh) {
        int x     = FenrolorConfig.armorHudX;
        // A negative armorHudY selects sh/2 - 40. With sh 480 that is 200, and the four 20 px rows
        // end near 280, roughly centred on 240.
        int y     = FenrolorConfig.armorHudY < 0 ? sh / 2 - 40 : FenrolorConfig.armorHudY;
        class_1304[] slots = {
                class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
        };

        for (int i = 0; i < slots.length; i++) {
            class_1799 armor = c.field_1724.method_6118(slots[i]);
            // A skipped slot still keeps its row, because iy comes from i, so the remaining pieces
            // do not shift up.
            if (armor.method_7960()) continue;

            int iy = y + i * 20;
            ctx.method_25294(x - 1, iy - 1, x + 60, iy + 17, 0x66000000);
            ctx.method_51427(armor, x, iy);

            if (armor.method_7963()) {
                int max = armor.method_7936();
                int cur = max - armor.method_7919();
                // This is the remaining share of method_7936, truncated. With max 250 and
                // method_7919 100, cur is 150 and pct is 60.
                int pct = (int) ((float) cur / max * 100);
                // The colour is green above 60, yellow above 30, and red otherwise. The 60 from
                // the example above is therefore yellow.
                int col = pct > 60 ? 0x55FF55 : pct > 30 ? 0xFFFF55 : 0xFF5555;
                ctx.method_27535(c.field_1772,
                        class_2561.method_43470(pct + "%"), x + 19, iy + 5, col);
            }
        }
    }

    private static void renderEffectBar(class_332 ctx, class_310 c, int sw, int sh) {
        Collection<class_1293> effects = c.field_1724.method_6026();
        if (effects.isEmpty()) return;

        int ex = FenrolorConfig.effectBarX < 0
                ? sw / 2 - (effects.size() * 23) / 2
                : FenrolorConfig.effectBarX;
        int ey = FenrolorConfig.effectBarY;

        for (class_1293 eff : effects) {
            int col  = eff.method_5579().comp_349().method_5556();
            // Integer.MAX_VALUE prints as ∞. Any other value is divided by 20 and truncated, so
            // 610 shows as "30s".
            String dur = eff.method_5584() == Integer.MAX_VALUE
                    ? "∞" : (eff.method_5584() / 20) + "s";

            ctx.method_25294(ex, ey, ex + 20, ey + 20, 0xAA000000);
            // The effect colour keeps its RGB, but its alpha is forced to 0x88 so the dark frame
            // shows through.
            ctx.method_25294(ex + 1, ey + 1, ex + 19, ey + 19, 0x88000000 | (col & 0x00FFFFFF));
            ctx.method_27534(c.field_1772,
                    class_2561.method_43470(dur), ex + 10, ey + 22, 0xFFFFFF);
            // A 24 px step puts a 4 px gap between the 20 px boxes.
            ex += 24;
        }
    }

    private static void renderItemInfo(class_332 ctx, class_310 c, int sw, int sh) {
        class_1799 held = c.field_1724.method_6047();
        if (held.method_7960()) return;

        // The panel runs from x-2 to x+130, about 132 px wide and roughly centred above the bottom
        // edge.
        int x = sw / 2 - 65;
        int y = sh - 72;

        ctx.method_25294(x - 2, y - 2, x + 130, y + 22, 0x99000000);
        ctx.method_51427(held, x, y);
        ctx.method_27535(c.field_1772,
                held.method_7964(), x + 20, y + 2, 0xFFFFFF);

        if (held.method_7963()) {
            // The same truncated durability percentage and thresholds as the armor rows apply
            // here, only when method_7963 is true.
            int pct = (int) ((float) (held.method_7936() - held.method_7919()) / held.method_7936() * 100);
            int col = pct > 60 ? 0x55FF55 : pct > 30 ? 0xFFFF55 : 0xFF5555;
            ctx.method_27535(c.field_1772,
                    class_2561.method_43470("§7" + pct + "%"), x + 20, y + 12, col);
        }
    }
}
