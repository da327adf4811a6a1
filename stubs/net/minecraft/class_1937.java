package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's world: the block states a caller puts in it (air elsewhere) and the sounds played. */
public class class_1937 {
    public final List<String> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<List<Integer>, Integer> surface = new HashMap<>();

    public void put(int x, int y, int z, class_2248 block) {
        states.put(new class_2338(x, y, z), block.method_9564());
        surface.merge(List.of(x, z), y + 1, Math::max);
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** The height just above the column's top block, or the bottom for an empty column. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored: every block put, air included, raises the column, and the
        // bottom is fixed at -64 in every dimension.
        return surface.getOrDefault(List.of(x, z), method_31607());
    }

    public int method_31607() { return -64; }

    public void method_43128(class_746 player, double x, double y, double z, class_3417 sound,
                             class_3419 category, float volume, float pitch) {
        String line = "sound " + sound.id() + " " + volume + " " + pitch;
        System.out.println(line);
        sounds.add(line);
    }
}
