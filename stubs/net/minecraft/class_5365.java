package net.minecraft;

/** Stand-in for Minecraft's graphics modes: fast and fancy. */
public enum class_5365 { field_25427, field_25428 }
