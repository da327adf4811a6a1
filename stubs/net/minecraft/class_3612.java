package net.minecraft;

/** Stand-in for Minecraft's fluids: water and lava. */
public final class class_3612 {
    /**
     * No empty or flowing fluid exists; an empty fluid state holds null.
     */
    public static final class_3612 field_15910 = new class_3612(), field_15908 = new class_3612();
}
