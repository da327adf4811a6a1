/*
 * A screen that lists a fixed set of recipe entries, with a search box, up and down buttons, and a
 * back button. method_25426 rebuilds the entry list through buildRecipes and add, resets the
 * filtered view to every entry, and creates the widgets. Typing in the search box runs doSearch,
 * which refills filtered from allRecipes, and the arrow buttons move scroll. method_25394 draws at
 * most five rows of filtered, starting at index scroll. Escape and the back button both call
 * method_1507 with the parent given to the constructor.
 */
package me.fenrolor.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class CrafterScreen extends class_437 {

    /**
     * The screen handed back to method_1507 on Escape or the back button. It is set once and never
     * replaced.
     */
    private final class_437 parent;
    /**
     * Replaced with a fresh, empty box on every init, so any typed query is lost when init reruns.
     */
    private class_342 searchBox;

    // Recipe data: name, result item, ingredients, grid type
    private final List<RecipeEntry> allRecipes = new ArrayList<>();
    /**
     * The list that is drawn and scrolled. It holds the same RecipeEntry objects as allRecipes, in
     * the same order, limited to the entries matching the current query.
     */
    private List<RecipeEntry> filtered = new ArrayList<>();
    /**
     * Index in filtered of the first drawn row. The buttons keep it between 0 and max(0, size -
     * 5), and each search resets it to 0.
     */
    private int scroll = 0;

    /**
     * type is a ready-formatted label, § colour code included, drawn as-is at the right of its
     * row.
     */
    record RecipeEntry(String name, class_1799 output, String ingredients, String type) {}

    public CrafterScreen(class_437 parent) {
        super(class_2561.method_43470("§d⚒ Crafter - Tarif Görüntüleyici"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // init runs again when the window is resized, so both lists are rebuilt, not appended to.
        allRecipes.clear();
        buildRecipes();
        // Refilling with every entry matches the empty new search box. scroll is not reset here,
        // but it stays in range because the full list is at least as long as any filtered one.
        filtered.clear();
        filtered.addAll(allRecipes);

        int cx = field_22789 / 2;

        // The box is 260 px wide from cx-130, so it shares its left edge with the recipe rows.
        searchBox = new class_342(field_22793, cx - 130, field_22790 / 2 - 105, 260, 20,
                class_2561.method_43470("Tarif ara..."));
        // doSearch is registered as the box's listener and receives the query string.
        searchBox.method_1863(this::doSearch);
        method_37063(searchBox);

        method_37063(class_4185.method_46430(class_2561.method_43470("§7▲"), b -> {
            // The up button stops at 0, so scroll never goes negative.
            if (scroll > 0) scroll--;
        }).method_46434(cx + 140, field_22790 / 2 - 80, 20, 18).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("§7▼"), b -> {
            // The down button stops once the last five entries are visible. With 12 entries the
            // maximum is 7, showing indices 7 to 11. With five or fewer entries scroll stays at 0.
            if (scroll < Math.max(0, filtered.size() - 5)) scroll++;
        }).method_46434(cx + 140, field_22790 / 2 + 50, 20, 18).method_46431());

        // The back button does the same as Escape: it calls method_1507 with parent.
        method_37063(class_4185.method_46430(class_2561.method_43470("§cGeri"), b ->
                field_22787.method_1507(parent)).method_46434(cx - 40, field_22790 / 2 + 80, 80, 20).method_46431());
    }

    private void doSearch(String q) {
        // Resetting is needed because filtered may shrink. A scroll of 7 against 3 results would
        // make render's shown count min(5, 3-7) = -4, and the list would look empty.
        scroll = 0;
        filtered.clear();
        for (RecipeEntry r : allRecipes)
            if (q.isEmpty() || r.name().toLowerCase().contains(q.toLowerCase()))
                filtered.add(r);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Background first, then title and rows, and super last at the end of the method, so the
        // widgets are drawn on top.
        method_25420(ctx, mx, my, delta);
        int cx = field_22789 / 2;
        int sy = field_22790 / 2 - 80;

        ctx.method_27534(field_22793, field_22785, cx, field_22790 / 2 - 120, 0xFFFFFF);
        ctx.method_27535(field_22793,
                class_2561.method_43470("§7" + filtered.size() + " tarif"), cx - 130, sy - 13, 0xAAAAAA);

        // Fewer than five rows show near the end. With 7 entries, scroll 2 shows 5 rows and scroll
        // 4 shows 3.
        int shown = Math.min(5, filtered.size() - scroll);
        for (int i = 0; i < shown; i++) {
            RecipeEntry re = filtered.get(scroll + i);
            // Rows are 27 px apart. Each has a 23 px dark box whose bottom pixel line is overdrawn
            // with a lighter separator.
            int ry = sy + i * 27;
            ctx.method_25294(cx - 130, ry, cx + 138, ry + 23, 0x88000000);
            ctx.method_25294(cx - 130, ry + 22, cx + 138, ry + 23, 0x44AAAAAA);

            // The icon sits at the left, with the name and ingredient text on two lines beside it
            // and the type label at cx+90.
            ctx.method_51427(re.output(), cx - 127, ry + 3);
            ctx.method_27535(field_22793,
                    class_2561.method_43470("§f" + re.name()), cx - 108, ry + 4, 0xFFFFFF);
            ctx.method_27535(field_22793,
                    class_2561.method_43470("§7" + re.ingredients()), cx - 108, ry + 13, 0xAAAAAA);
            ctx.method_27535(field_22793,
                    class_2561.method_43470(re.type()), cx + 90, ry + 8, 0x888888);
        }

        // The no-result message is drawn only when no entry matched, and never alongside rows.
        if (filtered.isEmpty())
            ctx.method_27534(field_22793,
                    class_2561.method_43470("§7Sonuç bulunamadı."), cx, sy + 40, 0xAAAAAA);

        super.method_25394(ctx, mx, my, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape goes back to parent and reports the key as handled. All other keys fall
        // through to the default handling.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { field_22787.method_1507(parent); return true; }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * The 43 entries are added in this fixed order, which is also the order they are drawn and
     * filtered in. The ingredient strings are display text only and are read by nothing but the
     * draw.
     */
    private void buildRecipes() {
        add("Crafting Table",      new class_1799(class_1802.field_8465),      "4x Tahta Blok",              "§a2x2");
        add("Stick",               new class_1799(class_1802.field_8600, 4),   "2x Tahta Levha",             "§a2x2");
        add("Chest",               new class_1799(class_1802.field_8106),      "8x Tahta Levha",             "§a3x3");
        add("Furnace",             new class_1799(class_1802.field_8732),      "8x Çakıl Taşı",              "§a3x3");
        add("Wooden Pickaxe",      new class_1799(class_1802.field_8647),      "3x Tahta + 2x Stick",        "§a3x3");
        add("Stone Pickaxe",       new class_1799(class_1802.field_8387),      "3x Taş + 2x Stick",          "§a3x3");
        add("Iron Pickaxe",        new class_1799(class_1802.field_8403),      "3x Demir + 2x Stick",        "§a3x3");
        add("Diamond Pickaxe",     new class_1799(class_1802.field_8377),      "3x Elmas + 2x Stick",        "§a3x3");
        add("Netherite Pickaxe",   new class_1799(class_1802.field_22024),     "Elmas Kazma + Nether Ingot", "§6Ocak");
        add("Wooden Sword",        new class_1799(class_1802.field_8091),      "2x Tahta + 1x Stick",        "§a3x3");
        add("Iron Sword",          new class_1799(class_1802.field_8371),      "2x Demir + 1x Stick",        "§a3x3");
        add("Diamond Sword",       new class_1799(class_1802.field_8802),      "2x Elmas + 1x Stick",        "§a3x3");
        add("Iron Helmet",         new class_1799(class_1802.field_8743),      "5x Demir Külçe",             "§a3x3");
        add("Iron Chestplate",     new class_1799(class_1802.field_8523),      "8x Demir Külçe",             "§a3x3");
        add("Iron Leggings",       new class_1799(class_1802.field_8396),      "7x Demir Külçe",             "§a3x3");
        add("Iron Boots",          new class_1799(class_1802.field_8660),      "4x Demir Külçe",             "§a3x3");
        add("Diamond Helmet",      new class_1799(class_1802.field_8805),      "5x Elmas",                   "§a3x3");
        add("Diamond Chestplate",  new class_1799(class_1802.field_8058),      "8x Elmas",                   "§a3x3");
        add("Diamond Leggings",    new class_1799(class_1802.field_8348),      "7x Elmas",                   "§a3x3");
        add("Diamond Boots",       new class_1799(class_1802.field_8285),      "4x Elmas",                   "§a3x3");
        add("Bow",                 new class_1799(class_1802.field_8102),      "3x Stick + 3x String",       "§a3x3");
        add("Arrow",               new class_1799(class_1802.field_8107, 4),   "Flint + Stick + Feather",    "§a3x3");
        add("Torch",               new class_1799(class_1802.field_8810, 4),   "Coal + Stick",               "§a2x2");
        add("Lantern",             new class_1799(class_1802.field_16539),     "Torch + 8x Iron Nugget",     "§a3x3");
        add("Iron Ingot",          new class_1799(class_1802.field_8620),      "9x Iron Nugget",             "§a2x2");
        add("Gold Ingot",          new class_1799(class_1802.field_8695),      "9x Gold Nugget",             "§a2x2");
        add("Bread",               new class_1799(class_1802.field_8229),      "3x Wheat",                   "§a3x3");
        add("Book",                new class_1799(class_1802.field_8529),      "3x Paper + Leather",         "§a2x2");
        add("Bookshelf",           new class_1799(class_1802.field_8536),      "6x Tahta + 3x Book",         "§a3x3");
        add("Enchanting Table",    new class_1799(class_1802.field_8657),      "Book + 2x Elmas + 4x Obsidyen","§a3x3");
        add("Anvil",               new class_1799(class_1802.field_8782),      "3x Iron Block + 4x Iron",    "§a3x3");
        add("Piston",              new class_1799(class_1802.field_8249),      "3x Tahta + Taş + Demir + Redstone","§a3x3");
        add("Sticky Piston",       new class_1799(class_1802.field_8105),      "Piston + Slimeball",         "§a2x2");
        add("TNT",                 new class_1799(class_1802.field_8626),      "5x Gunpowder + 4x Sand",     "§a3x3");
        add("Bucket",              new class_1799(class_1802.field_8550),      "3x Iron Külçe",              "§a3x3");
        add("Elytra",              new class_1799(class_1802.field_8833),      "§cEnd şehirinden bulunur",   "§cBuluntu");
        add("Netherite Ingot",     new class_1799(class_1802.field_22020),     "4x Netherite Scrap + 4x Gold","§a2x2");
        add("Beacon",              new class_1799(class_1802.field_8668),      "3x Obsidyen + 5x Glass + Nether Star","§a3x3");
        add("Conduit",             new class_1799(class_1802.field_8140),      "8x Nautilus Shell + Heart of the Sea","§a3x3");
        add("Saddle",              new class_1799(class_1802.field_8175),      "§cDroptan gelir",            "§cBuluntu");
        add("Compass",             new class_1799(class_1802.field_8251),      "4x Iron + Redstone",         "§a3x3");
        add("Clock",               new class_1799(class_1802.field_8557),      "4x Gold + Redstone",         "§a3x3");
        add("Spyglass",            new class_1799(class_1802.field_27070),     "Amethyst Shard + 2x Copper", "§a3x3");
    }

    /**
     * The output stack is kept as passed, including its count, such as 4 for Stick.
     */
    private void add(String name, class_1799 output, String ingredients, String type) {
        allRecipes.add(new RecipeEntry(name, output, ingredients, type));
    }
}
