/*
 * Builds a settings screen for one feature whose sliders write straight into static FenrolorConfig
 * fields as they move. It then saves the config and reopens the parent screen when the user
 * presses the save button or Escape. The constructor keeps the parent and the feature string, and
 * init picks one builder by an exact match on that string. Each builder lays out sliders 30 pixels
 * apart, starting 80 pixels above screen center. A string that matches no case gets a single
 * notice button whose click does nothing.
 */
package me.fenrolor.screen;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import me.fenrolor.FenrolorConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Settings sub-screen for one feature, picked by the exact name string it is given. It edits
 * FenrolorConfig fields directly and persists them only when the user leaves.
 */
public class FeatureCustomizerScreen extends class_437 {

    /**
     * Screen reopened on save or Escape; MainPanelScreen passes itself here, so returning lands
     * back on the tab that opened this screen.
     */
    private final class_437 parent;
    /**
     * Matched case-sensitively against the labels in init and also shown in the title, so the
     * "sound" key yields a title containing that raw word.
     */
    private final String feature;

    public FeatureCustomizerScreen(class_437 parent, String feature) {
        super(class_2561.method_43470("⚙ " + feature + " Ayarları"));
        this.parent  = parent;
        this.feature = feature;
    }

    @Override
    protected void method_25426() {
        // cx is the horizontal center; sy puts the first control 80 pixels above vertical center,
        // and the title drawn in render sits 15 pixels above that.
        int cx = field_22789 / 2;
        int sy = field_22790 / 2 - 80;

        switch (feature) {
            case "Armor HUD"     -> buildArmorHudSettings(cx, sy);
            case "Efekt Barı"    -> buildEffectBarSettings(cx, sy);
            case "Mini Map"      -> buildMiniMapSettings(cx, sy);
            case "Motion Blur Plus" -> buildMotionBlurSettings(cx, sy);
            case "Eşya Boyutu Küçült" -> buildItemScaleSettings(cx, sy);
            case "sound"         -> buildSoundSettings(cx, sy);
            default              -> buildGenericInfo(cx, sy);
        }

        // Slider changes are already in FenrolorConfig; this button and the key handler below are
        // what write them to disk.
        method_37063(class_4185.method_46430(class_2561.method_43470("§2Kaydet & Geri"), b -> {
            FenrolorConfig.save();
            field_22787.method_1507(parent);
        }).method_46434(cx - 70, sy + 200, 140, 20).method_46431());
    }

    private void buildArmorHudSettings(int cx, int sy) {
        addSlider(cx, sy, "X Pozisyon", FenrolorConfig.armorHudX, 0, 300, v -> FenrolorConfig.armorHudX = v);
        // A negative stored Y is shown as 0, so the knob starts inside the range; the field itself
        // only changes once the slider is moved.
        addSlider(cx, sy+30, "Y Pozisyon", Math.max(FenrolorConfig.armorHudY,0), 0, 400, v -> FenrolorConfig.armorHudY = v);
    }

    private void buildEffectBarSettings(int cx, int sy) {
        addSlider(cx, sy, "X Pozisyon", Math.max(FenrolorConfig.effectBarX,0), 0, 300, v -> FenrolorConfig.effectBarX = v);
        addSlider(cx, sy+30, "Y Pozisyon", FenrolorConfig.effectBarY, 0, 200, v -> FenrolorConfig.effectBarY = v);
    }

    private void buildMiniMapSettings(int cx, int sy) {
        addSlider(cx, sy, "Boyut", FenrolorConfig.miniMapSize, 40, 160, v -> FenrolorConfig.miniMapSize = v);
        addFloatSlider(cx, sy+30, "Opaklık", FenrolorConfig.miniMapOpacity, 0.3f, 1.0f, v -> FenrolorConfig.miniMapOpacity = v);
        addSlider(cx, sy+60, "X Pozisyon", Math.max(FenrolorConfig.miniMapX,0), 0, 300, v -> FenrolorConfig.miniMapX = v);
        addSlider(cx, sy+90, "Y Pozisyon", FenrolorConfig.miniMapY, 0, 200, v -> FenrolorConfig.miniMapY = v);
    }

    private void buildMotionBlurSettings(int cx, int sy) {
        addFloatSlider(cx, sy, "Yoğunluk", FenrolorConfig.motionBlurIntensity, 0.1f, 0.9f, v -> FenrolorConfig.motionBlurIntensity = v);
    }

    private void buildItemScaleSettings(int cx, int sy) {
        addFloatSlider(cx, sy, "Boyut Oranı", FenrolorConfig.itemScale, 0.3f, 1.0f, v -> FenrolorConfig.itemScale = v);
    }

    private void buildSoundSettings(int cx, int sy) {
        addFloatSlider(cx, sy, "Elytra Ses Seviyesi",   FenrolorConfig.volElytra,    0f, 2f, v -> FenrolorConfig.volElytra    = v);
        addFloatSlider(cx, sy+30, "Eşya Kırılma Ses",   FenrolorConfig.volItemBreak, 0f, 2f, v -> FenrolorConfig.volItemBreak = v);
        addFloatSlider(cx, sy+60, "Zırh Kırılma Ses",   FenrolorConfig.volArmorBreak,0f, 2f, v -> FenrolorConfig.volArmorBreak= v);
        addSlider(cx, sy+90, "Elytra Eşiği (kalan)", FenrolorConfig.elytraThreshold, 1, 50, v -> FenrolorConfig.elytraThreshold = v);
    }

    /**
     * Fallback for any unmatched feature string, including "Apple Skin" from the main panel; its
     * click handler is empty, so it serves only as a label.
     */
    private void buildGenericInfo(int cx, int sy) {
        method_37063(class_4185.method_46430(class_2561.method_43470("§7Bu özellik için özel ayar yok."), b -> {})
                .method_46434(cx - 100, sy+10, 200, 20).method_46431());
    }

    /**
     * Adds a 200-wide integer slider centered on cx whose position is the fraction
     * (current-min)/(max-min); X 150 on 0..300 starts at 0.5. The first label uses current, later
     * labels use the rounded position.
     */
    private void addSlider(int cx, int sy, String label, int current, int min, int max,
                           IntConsumer save) {
        method_37063(new class_357(cx-100, sy, 200, 20,
                class_2561.method_43470(label + ": " + current), (double)(current-min)/(max-min)) {
            @Override protected void method_25346() {
                // Maps the fraction back and rounds to the nearest int: a position of 0.503 on
                // 0..300 gives 0+round(150.9)=151.
                int v = min+(int)Math.round(field_22753*(max-min));
                method_25355(class_2561.method_43470(label+": "+v));
            }
            // Uses the same mapping and passes the result through the caller's setter on each
            // change, so the config field tracks the knob live; only writing to disk waits until
            // the screen is left.
            @Override protected void method_25344() { save.accept(min+(int)Math.round(field_22753*(max-min))); }
        });
    }

    /**
     * Float variant: only the label is formatted to two decimals, the stored value is not rounded;
     * on 0.3..1.0 a position of 0.5 stores 0.3+0.5*0.7=0.65.
     */
    private void addFloatSlider(int cx, int sy, String label, float current, float min, float max,
                                Consumer<Float> save) {
        String fmt = String.format("%.2f", current);
        method_37063(new class_357(cx-100, sy, 200, 20,
                class_2561.method_43470(label+": "+fmt), (double)(current-min)/(max-min)) {
            @Override protected void method_25346() {
                float v = min+(float)(field_22753*(max-min));
                method_25355(class_2561.method_43470(label+": "+String.format("%.2f",v)));
            }
            @Override protected void method_25344() { save.accept(min+(float)(field_22753*(max-min))); }
        });
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Background first, then the title, then the widgets drawn by the superclass, so the
        // controls stay on top.
        method_25420(ctx, mx, my, delta);
        ctx.method_27534(field_22793, field_22785, field_22789/2, field_22790/2-95, 0xFFFFFF);
        super.method_25394(ctx, mx, my, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape saves just as the button does instead of dropping edits, because the sliders have
        // already changed the config in memory.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { FenrolorConfig.save(); field_22787.method_1507(parent); return true; }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
