package net.minecraft;

/** Stand-in for Minecraft's status effect instance: the effect's colour and the ticks left. */
public class class_1293 {
    public record Effect(int color) { public int method_5556() { return color; } }

    public record Entry(Effect comp_349) {}

    private final Effect effect;
    private final int duration;

    /**
     * Only colour and duration are kept; amplifier and the other effect properties are absent.
     */
    public class_1293(int color, int duration) { this.effect = new Effect(color); this.duration = duration; }

    public Entry method_5579() { return new Entry(effect); }

    public int method_5584() { return duration; }
}
