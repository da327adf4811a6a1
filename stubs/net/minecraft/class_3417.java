package net.minecraft;

/** Stand-in for Minecraft's sound events: the one this mod plays, named by its run-time name. */
public record class_3417(String id) {
    public static final class_3417 field_14627 = new class_3417("field_14627");
}
