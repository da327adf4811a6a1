package net.minecraft;

/** Stand-in for Minecraft's block tags: leaves and logs. */
public final class class_3481 {
    public static final class_3481 field_15503 = new class_3481(), field_15475 = new class_3481();
}
