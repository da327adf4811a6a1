/*
 * Checks FenrolorConfig.save and load through reflection over its public non-final fields, so a
 * new setting is covered without editing the test. That holds as long as the field is static and
 * is a boolean, int or float; any other type falls to setFloat and throws. Both tests reset
 * target/games/settings, which deletes the file first.
 */
package me.fenrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SettingsTest {
    private static List<Field> settings() {
        List<Field> fields = new ArrayList<>();
        for (Field f : FenrolorConfig.class.getFields()) if (!Modifier.isFinal(f.getModifiers())) fields.add(f);
        return fields;
    }

    /** Moves every setting away from its value: a boolean flips, a number grows. */
    private static void change(int step) throws Exception {
        for (Field f : settings()) {
            // change(1) then change(2) leaves every value different from the saved one. Booleans
            // flip twice back to their start, the opposite of what was saved; ints end 3 higher
            // and floats 0.75 higher.
            if (f.getType() == boolean.class) f.setBoolean(null, !f.getBoolean(null));
            else if (f.getType() == int.class) f.setInt(null, f.getInt(null) + step);
            else f.setFloat(null, f.getFloat(null) + step / 4f);
        }
    }

    @Test
    void saveWritesPrettyJsonAndLoadBringsEveryValueBack() throws Exception {
        Path file = TestGame.dir("settings").resolve("config/fenrolor-options.json");
        change(1);
        List<Object> saved = new ArrayList<>();
        for (Field f : settings()) saved.add(f.get(null));
        FenrolorConfig.save();
        // The file uses two-space indentation, with appleSkin as the first key.
        assertTrue(Files.readString(file).startsWith("{\n  \"appleSkin\": "));

        change(2);
        FenrolorConfig.load();
        List<Object> loaded = new ArrayList<>();
        for (Field f : settings()) loaded.add(f.get(null));
        assertEquals(saved, loaded);
    }

    @Test
    void missingEmptyPartialAndMalformedFilesKeepTheValuesInMemory() throws Exception {
        Path file = TestGame.dir("settings").resolve("config/fenrolor-options.json");
        FenrolorConfig.miniMapSize = 100;
        FenrolorConfig.load();
        assertEquals(100, FenrolorConfig.miniMapSize);

        Files.writeString(file, "");
        FenrolorConfig.load();
        assertEquals(100, FenrolorConfig.miniMapSize);

        FenrolorConfig.appleSkin = false;
        Files.writeString(file, "{\"appleSkin\": true}");
        FenrolorConfig.load();
        assertTrue(FenrolorConfig.appleSkin);
        assertEquals(100, FenrolorConfig.miniMapSize);

        // A cut-off file changes nothing, not even appleSkin, which it names first. load keeps
        // memory as it is unless the whole file parses.
        Files.writeString(file, "{\"appleSkin\": false, \"miniMapSize\": ");
        FenrolorConfig.load();
        assertTrue(FenrolorConfig.appleSkin);
        assertEquals(100, FenrolorConfig.miniMapSize);
    }
}
