/*
 * Draws a square top-down terrain map, with one screen pixel per block, centred on the block
 * position of field_1724. The cell colours come from scanning blocks in field_1687. The colour
 * grid is cached in static fields. render rebuilds it when none exists, when the half-size
 * changes, or on every 20th call otherwise. Between rebuilds the map keeps showing the area around
 * where the player stood at the last rebuild. buildColorGrid calls getTopColor once per cell, and
 * render paints each cell as a 1×1 rectangle, then adds a border, a centre dot and an N label.
 */
package me.fenrolor.hud;

import me.fenrolor.FenrolorConfig;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3481;
import net.minecraft.class_3612;
import net.minecraft.class_746;

public class MiniMapRenderer {

    /**
     * Colours are stored indexed [dz][dx], with sides of 2*cacheRadius+1. The grid is null until
     * the first render and is replaced whole on each rebuild.
     */
    private static int[][] cachedColors = null;
    /**
     * This is the half-size used for the current grid. Comparing it with the configured size
     * catches a resize that would otherwise index past the grid.
     */
    private static int cacheRadius      = 0;
    /**
     * Counts render calls since the last rebuild. It is reset to 0 on each rebuild, so 20 calls
     * pass between scheduled rebuilds.
     */
    private static int updateTick       = 0;

    public static void render(class_332 ctx, class_310 client, int sw, int sh) {
        class_1937 world  = client.field_1687;
        class_746 player = client.field_1724;
        if (world == null || player == null) return;

        int size   = FenrolorConfig.miniMapSize;
        // A negative miniMapX right-aligns the map 10 px from the edge. With sw 800 and size 100
        // that is 690.
        int mx     = FenrolorConfig.miniMapX < 0 ? sw - size - 10 : FenrolorConfig.miniMapX;
        int my     = FenrolorConfig.miniMapY;
        // With an even size such as 64, half is 32 and the grid is 65 wide, so its last row and
        // column go unpainted. With an odd size such as 65, the grid is used in full.
        int half   = size / 2;

        updateTick++;
        if (cachedColors == null || cacheRadius != half || updateTick >= 20) {
            updateTick  = 0;
            cacheRadius = half;
            // The new grid is centred on the current block position, so the player dot drawn at
            // the centre matches it only right after a rebuild.
            cachedColors = buildColorGrid(world, player.method_24515(), half);
        }

        // The opacity fraction is scaled to the top alpha byte, with zero RGB, so the border is
        // black. Opacity 0.5 gives 127, which is 0x7F000000.
        int alpha = (int)(FenrolorConfig.miniMapOpacity * 255) << 24;

        // Border
        ctx.method_25294(mx - 2, my - 2, mx + size + 2, my + size + 2, alpha);

        // Terrain grid
        for (int dz = 0; dz < size; dz++)
            for (int dx = 0; dx < size; dx++) {
                int color = cachedColors != null ? cachedColors[dz][dx] : 0xFF555555;
                ctx.method_25294(mx + dx, my + dz, mx + dx + 1, my + dz + 1, color);
            }

        // Player dot
        ctx.method_25294(mx + half - 1, my + half - 1, mx + half + 2, my + half + 2, 0xFFFFFFFF);

        // North indicator
        ctx.method_27534(client.field_1772,
                class_2561.method_43470("§fN"), mx + half, my - 11, 0xFFFFFF);
    }

    /**
     * Row dz, column dx covers world offset (dx - half, dz - half). With half 32 that spans x-32
     * to x+32, and cell [half][half] is the centre block. The extra row and column serve an odd
     * map size, whose half is rounded down.
     */
    private static int[][] buildColorGrid(class_1937 world, class_2338 center, int half) {
        int size = half * 2 + 1;
        int[][] grid = new int[size][size];
        for (int dz = 0; dz < size; dz++)
            for (int dx = 0; dx < size; dx++)
                grid[dz][dx] = getTopColor(world,
                        center.method_10263() + dx - half,
                        center.method_10264(),
                        center.method_10260() + dz - half);
        return grid;
    }

    // Color of the first non-air block found scanning down from just above the player
    private static int getTopColor(class_1937 world, int x, int cy, int z) {
        int surfaceY = world.method_8624(class_2902.class_2903.field_13202, x, z);
        // The scan starts at most 12 blocks above the centre Y and below the column's method_8624
        // height. With cy 64 and a height of 70, topY is 69. With a height of 90, topY is 76, so
        // blocks above 76 in that column never count.
        int topY     = Math.min(cy + 12, surfaceY - 1);

        // The scan stops at method_31607. A column with no non-air block down to there gets the
        // near-black 0xFF111111.
        for (int y = topY; y >= world.method_31607(); y--) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();

            if (state.method_26215()) continue;
            // Fluid checks run before any block check, so a state carrying this fluid shows blue
            // even when its block has its own colour further down the chain.
            if (!state.method_26227().method_15769() && state.method_26227().method_39360(class_3612.field_15910))
                return 0xFF2A5FCC;
            if (!state.method_26227().method_15769() && state.method_26227().method_39360(class_3612.field_15908))
                return 0xFFFF4400;
            // Tag checks also come before the block comparisons, so tag membership decides the
            // colour for any block that is also listed individually below.
            if (state.method_26164(class_3481.field_15503))           return 0xFF2D6B23;
            if (state.method_26164(class_3481.field_15475))           return 0xFF6B4A2A;

            // In this chain the first matching comparison wins.
            if (block == class_2246.field_10219 || block == class_2246.field_10402) return 0xFF3A8C2F;
            if (block == class_2246.field_10566 || block == class_2246.field_10253
                    || block == class_2246.field_28685)                    return 0xFF7A5C3A;
            if (block == class_2246.field_10102 || block == class_2246.field_10534) return 0xFFCFBB7A;
            if (block == class_2246.field_10255)                           return 0xFF888070;
            if (block == class_2246.field_10477 || block == class_2246.field_10491) return 0xFFEEEEFF;
            if (block == class_2246.field_10295 || block == class_2246.field_10225
                    || block == class_2246.field_10384)                    return 0xFF88AAFF;
            if (block == class_2246.field_10382)                           return 0xFF2A5FCC;
            if (block == class_2246.field_10164)                           return 0xFFFF4400;

            if (block == class_2246.field_10442 || block == class_2246.field_29029) return 0xFF5DECF5;
            if (block == class_2246.field_10571 || block == class_2246.field_29026) return 0xFFFFDD44;
            if (block == class_2246.field_10212 || block == class_2246.field_29027) return 0xFFBBAA99;
            if (block == class_2246.field_10418 || block == class_2246.field_29219) return 0xFF333333;
            if (block == class_2246.field_10013 || block == class_2246.field_29220) return 0xFF44FF77;

            if (block == class_2246.field_10340 || block == class_2246.field_10445) return 0xFF777777;
            if (block == class_2246.field_28888 || block == class_2246.field_29031) return 0xFF555566;
            if (block == class_2246.field_10515)                           return 0xFF993333;
            if (block == class_2246.field_10114 || block == class_2246.field_22090) return 0xFF664433;
            if (block == class_2246.field_10471)                           return 0xFFDDDD99;
            if (block == class_2246.field_9980)                            return 0xFF8B4513;
            if (block == class_2246.field_10034 || block == class_2246.field_10380
                    || block == class_2246.field_16328)                    return 0xFFCC9933;
            if (block == class_2246.field_10181 || block == class_2246.field_16333
                    || block == class_2246.field_16334)                    return 0xFF888877;
            if (block == class_2246.field_9987)                            return 0xFF222222;
            // Any other non-air block ends the scan with mid grey. No column is ever looked at
            // below its first non-air block.
            return 0xFF555555;
        }
        return 0xFF111111;
    }
}
