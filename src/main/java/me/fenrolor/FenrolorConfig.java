/*
 * Holds the mod's settings as public static fields that other code reads and writes directly, and
 * persists them as pretty-printed JSON in the Fabric config directory. save snapshots every static
 * into a new Data object and writes it with Gson; load reads a Data back and copies each field
 * into the statics. Data is the serialized shape, so a setting must be a static here, a field in
 * Data and an assignment in load to survive a restart.
 */
package me.fenrolor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class FenrolorConfig {
    public static boolean appleSkin = false;
    public static boolean armorHud = false;
    public static boolean effectBar = false;
    public static boolean motionBlur = false;
    public static boolean miniMap = false;
    public static boolean itemSizeReduction = false;
    public static int armorHudX = 2, armorHudY = -1;
    public static int effectBarX = -1, effectBarY = 6;
    public static int miniMapX = -1, miniMapY = 10, miniMapSize = 80;
    public static float miniMapOpacity = 0.85f;
    public static float motionBlurIntensity = 0.5f;
    public static float itemScale = 0.75f;
    public static boolean antiAfk = false;
    public static boolean crafter = false;
    public static boolean voiceChat = false;
    public static boolean optReduceParticles = false;
    public static boolean optReduceFog = false;
    public static boolean optReduceViewDist = false;
    public static boolean optNoWeatherFx = false;
    public static boolean optDynamicFovOff = false;
    public static boolean optSmartRender = false;
    public static boolean soundElytra = true;
    public static boolean soundItemBreak = true;
    public static boolean soundArmorBreak = true;
    public static float volElytra = 1.0f;
    public static float volItemBreak = 1.0f;
    public static float volArmorBreak = 1.0f;
    /**
     * Used by SoundAlerts as the remaining elytra durability at or below which its alert plays;
     * the other two alert thresholds are fixed there.
     */
    public static int elytraThreshold = 10;

    /**
     * Shared by save and load; pretty printing only changes the file's layout, not what load
     * accepts.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Resolved on each call instead of cached, so FabricLoader must be ready whenever save or load
     * runs.
     */
    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("fenrolor-options.json");
    }

    public static void save() {
        // FileWriter creates or truncates the file; a failure to open or write is printed and the
        // in-memory values stay as they were.
        try (Writer w = new FileWriter(path().toFile())) {
            // new Data() copies the statics at this moment through its field initializers, so the
            // file records whatever values are current.
            GSON.toJson(new Data(), w);
        } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * A missing file leaves every field at its declared default, and so does a malformed one,
     * whose error is only printed.
     */
    public static void load() {
        File f = path().toFile();
        if (!f.exists()) return;
        try (Reader r = new FileReader(f)) {
            // Gson builds Data through its no-argument constructor, whose initializers copy the
            // current statics, so a key absent from the file keeps the value already in memory
            // rather than falling to zero or false.
            Data d = GSON.fromJson(r, Data.class);
            // An empty file parses to null, which leaves every setting unchanged.
            if (d == null) return;
            appleSkin = d.appleSkin; armorHud = d.armorHud; effectBar = d.effectBar; motionBlur = d.motionBlur;
            miniMap = d.miniMap; itemSizeReduction = d.itemSizeReduction;
            armorHudX = d.armorHudX; armorHudY = d.armorHudY;
            effectBarX = d.effectBarX; effectBarY = d.effectBarY;
            miniMapX = d.miniMapX; miniMapY = d.miniMapY; miniMapSize = d.miniMapSize; miniMapOpacity = d.miniMapOpacity;
            motionBlurIntensity = d.motionBlurIntensity;
            itemScale = d.itemScale;
            antiAfk = d.antiAfk;
            crafter = d.crafter; voiceChat = d.voiceChat;
            optReduceParticles = d.optReduceParticles; optReduceFog = d.optReduceFog;
            optReduceViewDist = d.optReduceViewDist; optNoWeatherFx = d.optNoWeatherFx;
            optDynamicFovOff = d.optDynamicFovOff; optSmartRender = d.optSmartRender;
            soundElytra = d.soundElytra; soundItemBreak = d.soundItemBreak; soundArmorBreak = d.soundArmorBreak;
            volElytra = d.volElytra; volItemBreak = d.volItemBreak; volArmorBreak = d.volArmorBreak;
            elytraThreshold = d.elytraThreshold;
        } catch (IOException | JsonParseException e) { e.printStackTrace(); }
    }

    /**
     * Field initializers read the statics, so each new instance is a snapshot of the live
     * settings; the field names become the JSON keys.
     */
    static class Data {
        boolean appleSkin = FenrolorConfig.appleSkin;
        boolean armorHud = FenrolorConfig.armorHud;
        boolean effectBar = FenrolorConfig.effectBar;
        boolean motionBlur = FenrolorConfig.motionBlur;
        boolean miniMap = FenrolorConfig.miniMap;
        boolean itemSizeReduction = FenrolorConfig.itemSizeReduction;
        int armorHudX = FenrolorConfig.armorHudX, armorHudY = FenrolorConfig.armorHudY;
        int effectBarX = FenrolorConfig.effectBarX, effectBarY = FenrolorConfig.effectBarY;
        int miniMapX = FenrolorConfig.miniMapX, miniMapY = FenrolorConfig.miniMapY, miniMapSize = FenrolorConfig.miniMapSize;
        int elytraThreshold = FenrolorConfig.elytraThreshold;
        float motionBlurIntensity = FenrolorConfig.motionBlurIntensity;
        float itemScale = FenrolorConfig.itemScale;
        float miniMapOpacity = FenrolorConfig.miniMapOpacity;
        float volElytra = FenrolorConfig.volElytra;
        float volItemBreak = FenrolorConfig.volItemBreak;
        float volArmorBreak = FenrolorConfig.volArmorBreak;
        boolean antiAfk = FenrolorConfig.antiAfk;
        boolean crafter = FenrolorConfig.crafter, voiceChat = FenrolorConfig.voiceChat;
        boolean optReduceParticles = FenrolorConfig.optReduceParticles;
        boolean optReduceFog = FenrolorConfig.optReduceFog;
        boolean optReduceViewDist = FenrolorConfig.optReduceViewDist;
        boolean optNoWeatherFx = FenrolorConfig.optNoWeatherFx;
        boolean optDynamicFovOff = FenrolorConfig.optDynamicFovOff;
        boolean optSmartRender = FenrolorConfig.optSmartRender;
        boolean soundElytra = FenrolorConfig.soundElytra;
        boolean soundItemBreak = FenrolorConfig.soundItemBreak;
        boolean soundArmorBreak = FenrolorConfig.soundArmorBreak;
    }
}
