package net.minecraft;

/** Stand-in for Minecraft's item stack: an item, a count and a damage that can be set. */
public class class_1799 {
    /**
     * The empty stack holds no item at all, where the game's holds air.
     */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1802.Item item;
    private final int count;
    private int damage;

    public class_1799(class_1802.Item item) { this(item, 1); }

    public class_1799(class_1802.Item item, int count) { this.item = item; this.count = count; }

    public boolean method_31574(class_1802.Item other) { return item == other; }

    public boolean method_7960() { return item == null || count <= 0; }

    public boolean method_7963() { return !method_7960() && item.maxDamage() > 0; }

    public int method_7936() { return method_7960() ? 0 : item.maxDamage(); }

    public int method_7919() { return damage; }

    public void method_7974(int damage) { this.damage = damage; }

    public class_2561 method_7964() { return class_2561.method_43470(method_7960() ? "Air" : item.name()); }
}
