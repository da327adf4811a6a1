/*
 * Draws a tabbed option panel, 340 by 280 pixels and centered on screen, over the screen it was
 * opened from. Each tab is a separate MainPanelScreen instance: a tab button opens a new one with
 * the same parent and the chosen index, and init builds only that tab's rows. Rows toggle boolean
 * FenrolorConfig fields through getFeature and setFeature, keyed by numeric ids, while render
 * draws the matching row labels at the same 26-pixel spacing. Optimization toggles are pushed to
 * the client at once, and the save button or Escape writes the config to disk and returns to the
 * parent.
 */
package me.fenrolor.screen;

import me.fenrolor.FenrolorConfig;
import me.fenrolor.feature.AntiAfk;
import me.fenrolor.feature.OptimizationManager;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class MainPanelScreen extends class_437 {

    /**
     * Screen returned to on save or Escape and drawn behind the panel; render skips drawing it
     * when it is null.
     */
    private final class_437 parent;
    /**
     * Index into TABS fixed at construction; 0..4 select a builder in init and a label list in
     * render, while other values build only the tab buttons and the save button.
     */
    private final int    tab;

    private static final int PW = 340;
    private static final int PH = 280;

    /**
     * Five tabs placed 66 pixels apart from px+4: the last spans px+268 to px+332, inside the
     * 340-wide panel.
     */
    private static final String[] TABS = {"HUD", "Utility", "Optimiz.", "Sesler", "Tuşlar"};

    public MainPanelScreen(class_437 parent, int tab) {
        super(class_2561.method_43470("Fenrolor Options"));
        this.parent = parent;
        this.tab    = tab;
    }

    @Override
    protected void method_25426() {
        // Panel origin that centers PW by PH; render recomputes it the same way, so the buttons
        // and the drawn frame line up.
        int px = (field_22789  - PW) / 2;
        int py = (field_22790 - PH) / 2;

        for (int i = 0; i < TABS.length; i++) {
            final int ti = i;
            boolean active = (i == tab);
            int tx = px + 4 + i * 66;
            // A tab click opens a fresh screen rather than rebuilding this one, and passes the
            // original parent, so save still returns past every tab switch.
            method_37063(class_4185.method_46430(
                    class_2561.method_43470(active ? "§e§l" + TABS[i] : "§7" + TABS[i]),
                    b -> field_22787.method_1507(new MainPanelScreen(parent, ti))
            ).method_46434(tx, py + 4, 64, 18).method_46431());
        }

        // Rows start 28 pixels below the panel top, below the 18-high tab bar at py+4.
        int cy = py + 28;
        switch (tab) {
            case 0 -> buildHudTab(px, cy);
            case 1 -> buildUtilityTab(px, cy);
            case 2 -> buildOptimTab(px, cy);
            case 3 -> buildSoundTab(px, cy);
            case 4 -> buildKeysTab(px, cy);
        }

        // Pinned 24 pixels above the panel bottom, well below the last row at cy+130.
        method_37063(class_4185.method_46430(class_2561.method_43470("§2Kaydet & Kapat"), b -> {
            FenrolorConfig.save();
            field_22787.method_1507(parent);
        }).method_46434(px + PW/2 - 70, py + PH - 24, 140, 18).method_46431());
    }

    private void buildHudTab(int px, int sy) {
        addFeatureRow(px, sy, "Apple Skin",        0);
        addFeatureRow(px, sy+26, "Armor HUD",       1);
        addFeatureRow(px, sy+52, "Efekt Barı",      2);
        addFeatureRow(px, sy+78, "Motion Blur Plus",3);
        addFeatureRow(px, sy+104,"Mini Map",        4);
        addFeatureRow(px, sy+130,"Eşya Boyutu Küçült", 5);
    }

    private void buildUtilityTab(int px, int sy) {
        addFeatureRow(px, sy,    "Anti AFK",        10);
        addFeatureRowCrafter(px, sy+26);
        addFeatureRowVoiceChat(px, sy+52);
    }

    private void buildOptimTab(int px, int sy) {
        addOptRow(px, sy,    "Partikülleri Azalt",   20);
        addOptRow(px, sy+26, "Sisi Kapat",           21);
        addOptRow(px, sy+52, "Görüş Mesaf. Azalt",   22);
        addOptRow(px, sy+78, "Hava Efektleri Kapat",  23);
        addOptRow(px, sy+104,"Dinamik FOV Kapat",     24);
        addOptRow(px, sy+130,"Akıllı Render",         25);
    }

    private void buildSoundTab(int px, int sy) {
        addFeatureRow(px, sy,    "Elytra Uyarısı",         30);
        addFeatureRow(px, sy+26, "Eşya Kırılma Sesi",      31);
        addFeatureRow(px, sy+52, "Zırh Kırılma Sesi",      32);
        // The customizer gets this screen as its parent, so leaving it returns to the sound tab.
        method_37063(class_4185.method_46430(class_2561.method_43470("⚙ Ses Ayarla"), b -> {
            field_22787.method_1507(new FeatureCustomizerScreen(this, "sound"));
        }).method_46434(px+PW/2-50, sy+90, 100, 18).method_46431());
    }

    private void buildKeysTab(int px, int sy) {
        method_37063(class_4185.method_46430(class_2561.method_43470("§7Tuş atamaları için:"), b -> {})
                .method_46434(px+8, sy, PW-60, 18).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("§eAyarlar → Kontroller → Tuş Atamaları"), b -> {})
                .method_46434(px+8, sy+22, PW-60, 18).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("§7'Fenrolor Options' kısmına bak"), b -> {})
                .method_46434(px+8, sy+44, PW-60, 18).method_46431());
    }

    /**
     * Adds the on/off button at the right edge of a row; the row's label is drawn in render, not
     * here.
     */
    private void addFeatureRow(int px, int y, String name, int featureId) {
        boolean cur = getFeature(featureId);

        // The handler re-reads the flag instead of using cur, so successive clicks keep flipping
        // it: off, on, off.
        method_37063(class_4185.method_46430(toggleText(cur), b -> {
            boolean nv = !getFeature(featureId);
            setFeature(featureId, nv);
            b.method_25355(toggleText(nv));
            // Anti AFK starts its jump interval and its turn afresh on each switch.
            if (featureId == 10) AntiAfk.reset();
        }).method_46434(px + PW - 90, y+3, 78, 18).method_46431());

        // Only the HUD ids 0..5 get a gear button; name is the string the customizer matches on,
        // and "Apple Skin" matches none of its cases, so it shows only the fallback notice.
        if (featureId <= 5) {
            method_37063(class_4185.method_46430(class_2561.method_43470("§b⚙"), b -> {
                field_22787.method_1507(new FeatureCustomizerScreen(this, name));
            }).method_46434(px + PW - 114, y+3, 22, 18).method_46431());
        }
    }

    private void addOptRow(int px, int y, String name, int featureId) {
        boolean cur = getFeature(featureId);
        method_37063(class_4185.method_46430(toggleText(cur), b -> {
            boolean nv = !getFeature(featureId);
            setFeature(featureId, nv);
            b.method_25355(toggleText(nv));
            // Pushes the new optimization flags to the client at once instead of waiting for save
            // or close. Turning one off undoes the applied settings first, and apply then
            // brings back those whose flags are still on.
            if (!nv) OptimizationManager.restore(class_310.method_1551());
            // Turning a flag off runs restore and then apply; turning it on runs apply alone.
            OptimizationManager.apply(class_310.method_1551());
        }).method_46434(px + PW - 90, y+3, 78, 18).method_46431());
    }

    private void addFeatureRowCrafter(int px, int y) {
        method_37063(class_4185.method_46430(
                class_2561.method_43470("§dCrafter §7(Tarif Görüntüle)"),
                b -> field_22787.method_1507(new CrafterScreen(this))
        ).method_46434(px+8, y+3, 200, 18).method_46431());
    }

    private void addFeatureRowVoiceChat(int px, int y) {
        // Checked each time the tab is built; the button does nothing on click and only reports
        // whether the mod with id voicechat is loaded.
        boolean hasVc = FabricLoader.getInstance().isModLoaded("voicechat");
        String label = hasVc
                ? "§aSimple Voice Chat §7(Yüklü)"
                : "§cSimple Voice Chat §7(Yüklü Değil)";
        method_37063(class_4185.method_46430(class_2561.method_43470(label), b -> {})
                .method_46434(px+8, y+3, PW-80, 18).method_46431());
    }

    private class_2561 toggleText(boolean val) {
        return val ? class_2561.method_43470("§a● AÇIK") : class_2561.method_43470("§c○ KAPALI");
    }

    /**
     * Maps row ids to config flags; an id with no case reads as false and so shows as off.
     */
    private boolean getFeature(int id) {
        return switch(id){
            case 0  -> FenrolorConfig.appleSkin;
            case 1  -> FenrolorConfig.armorHud;
            case 2  -> FenrolorConfig.effectBar;
            case 3  -> FenrolorConfig.motionBlur;
            case 4  -> FenrolorConfig.miniMap;
            case 5  -> FenrolorConfig.itemSizeReduction;
            case 10 -> FenrolorConfig.antiAfk;
            case 20 -> FenrolorConfig.optReduceParticles;
            case 21 -> FenrolorConfig.optReduceFog;
            case 22 -> FenrolorConfig.optReduceViewDist;
            case 23 -> FenrolorConfig.optNoWeatherFx;
            case 24 -> FenrolorConfig.optDynamicFovOff;
            case 25 -> FenrolorConfig.optSmartRender;
            case 30 -> FenrolorConfig.soundElytra;
            case 31 -> FenrolorConfig.soundItemBreak;
            case 32 -> FenrolorConfig.soundArmorBreak;
            default -> false;
        };
    }

    /**
     * Mirror of getFeature; an id with no case is ignored here, so a new row needs a case in both
     * switches.
     */
    private void setFeature(int id, boolean v) {
        switch(id){
            case 0  -> FenrolorConfig.appleSkin           = v;
            case 1  -> FenrolorConfig.armorHud            = v;
            case 2  -> FenrolorConfig.effectBar           = v;
            case 3  -> FenrolorConfig.motionBlur          = v;
            case 4  -> FenrolorConfig.miniMap             = v;
            case 5  -> FenrolorConfig.itemSizeReduction   = v;
            case 10 -> FenrolorConfig.antiAfk             = v;
            case 20 -> FenrolorConfig.optReduceParticles  = v;
            case 21 -> FenrolorConfig.optReduceFog        = v;
            case 22 -> FenrolorConfig.optReduceViewDist   = v;
            case 23 -> FenrolorConfig.optNoWeatherFx      = v;
            case 24 -> FenrolorConfig.optDynamicFovOff    = v;
            case 25 -> FenrolorConfig.optSmartRender      = v;
            case 30 -> FenrolorConfig.soundElytra         = v;
            case 31 -> FenrolorConfig.soundItemBreak      = v;
            case 32 -> FenrolorConfig.soundArmorBreak     = v;
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Passing -1,-1 as the mouse position draws the parent under the panel without hover
        // highlights.
        if (parent != null) parent.method_25394(ctx, -1, -1, delta);

        int px = (field_22789 - PW) / 2;
        int py = (field_22790 - PH) / 2;

        // Translucent black fill with alpha 0xCC, then four 1-pixel edges that form the frame.
        ctx.method_25294(px, py, px+PW, py+PH, 0xCC000000);
        ctx.method_25294(px, py, px+PW, py+1,  0xFF444466);
        ctx.method_25294(px, py+PH-1, px+PW, py+PH, 0xFF444466);
        ctx.method_25294(px, py, px+1, py+PH, 0xFF444466);
        ctx.method_25294(px+PW-1, py, px+PW, py+PH, 0xFF444466);

        // Title is centered 14 pixels above the panel, outside the frame.
        ctx.method_27534(field_22793,
                class_2561.method_43470("§b✦ Fenrolor Options ✦"), field_22789/2, py-14, 0xFFFFFF);

        // Etiketler
        int cy = py + 28;
        // These lists must follow the row order of the build methods. The utility tab lists only
        // Anti AFK because its other two rows are buttons that carry their own text.
        String[] hudLabels   = {"Apple Skin","Armor HUD","Efekt Barı","Motion Blur Plus","Mini Map","Eşya Boyutu Küçült"};
        String[] utilLabels  = {"Anti AFK"};
        String[] optLabels   = {"Partikülleri Azalt","Sisi Kapat","Görüş Mesaf. Azalt","Hava Efektleri Kapat","Dinamik FOV Kapat","Akıllı Render"};
        String[] soundLabels = {"Elytra Uyarısı","Eşya Kırılma Sesi","Zırh Kırılma Sesi"};

        String[] labels = switch(tab){
            case 0 -> hudLabels; case 1 -> utilLabels; case 2 -> optLabels; case 3 -> soundLabels; default -> new String[]{};
        };
        // Label y is cy+i*26+9: HUD row 2 draws at py+28+52+9=py+89, inside its 18-high button,
        // which starts at py+83.
        for(int i = 0; i < labels.length; i++)
            ctx.method_27535(field_22793, class_2561.method_43470("§f" + labels[i]), px+12, cy+i*26+9, 0xFFFFFF);

        // Widgets draw last so they stay above the panel fill and labels.
        super.method_25394(ctx, mx, my, delta);
    }

    /**
     * Returning false keeps the game running while the panel is open.
     */
    @Override public boolean method_25421() { return false; }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape saves just as the button does, so toggles made on any tab are written to disk on
        // leaving.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { FenrolorConfig.save(); field_22787.method_1507(parent); return true; }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
