package net.minecraft;

/** Stand-in for Minecraft's input types: a key binding here is always a keyboard key. */
public class class_3675 {
    public enum class_307 { field_1668 }
}
