package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's client player: position, yaw, jumps, worn and held stacks, hunger and effects. */
public class class_746 {
    public static final class Hunger {
        public int food = 20;
        public float saturation = 5;

        public float method_7589() { return saturation; }

        public int method_7586() { return food; }
    }

    public final class_1937 world;
    public double x, y, z;
    public float yaw;
    public int jumps;
    public final Map<class_1304, class_1799> worn = new EnumMap<>(class_1304.class);
    public class_1799 mainHand = class_1799.field_8037;
    public final Hunger hunger = new Hunger();
    public final List<class_1293> effects = new ArrayList<>();

    public class_746(class_1937 world, double x, double y, double z) {
        this.world = world; this.x = x; this.y = y; this.z = z;
    }

    /**
     * A jump only raises the counter; position and velocity never change.
     */
    public void method_6043() { jumps++; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public class_1799 method_6118(class_1304 slot) { return worn.getOrDefault(slot, class_1799.field_8037); }

    public class_1799 method_6047() { return mainHand; }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public Hunger method_7344() { return hunger; }

    public Collection<class_1293> method_6026() { return effects; }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
