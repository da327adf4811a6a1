package net.minecraft;

/** Stand-in for Minecraft's block state. */
public class class_2680 {
    public record FluidState(class_3612 fluid) {
        public boolean method_15769() { return fluid == null; }

        public boolean method_39360(class_3612 other) { return fluid == other; }
    }

    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    public FluidState method_26227() { return new FluidState(block.fluid); }

    /**
     * A block matches only the one tag it was built with, never several.
     */
    public boolean method_26164(class_3481 tag) { return block.tag == tag; }
}
