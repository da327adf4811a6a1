package net.minecraft;

/** Stand-in for Minecraft's block: its tag, its fluid and its one state. */
public class class_2248 {
    final class_3481 tag;
    final class_3612 fluid;
    /**
     * Each block has exactly one state; properties such as facing are absent.
     */
    private final class_2680 state = new class_2680(this);

    public class_2248(class_3481 tag, class_3612 fluid) { this.tag = tag; this.fluid = fluid; }

    public class_2680 method_9564() { return state; }
}
