package net.minecraft;

/** Stand-in for Minecraft's item list: the items this mod names, with a display name and, for tools and armour, the uses they have. */
public final class class_1802 {
    /**
     * Items carry only a name and a maximum damage; stack limits and other item properties are
     * absent, and names are fixed English text rather than translation keys.
     */
    public record Item(String name, int maxDamage) {}

    private static Item item(String name) { return new Item(name, 0); }

    public static final Item field_8465 = item("Crafting Table"), field_8600 = item("Stick"),
            field_8106 = item("Chest"), field_8732 = item("Furnace"),
            field_8647 = new Item("Wooden Pickaxe", 59), field_8387 = new Item("Stone Pickaxe", 131),
            field_8403 = new Item("Iron Pickaxe", 250), field_8377 = new Item("Diamond Pickaxe", 1561),
            field_22024 = new Item("Netherite Pickaxe", 2031), field_8091 = new Item("Wooden Sword", 59),
            field_8371 = new Item("Iron Sword", 250), field_8802 = new Item("Diamond Sword", 1561),
            field_8743 = new Item("Iron Helmet", 165), field_8523 = new Item("Iron Chestplate", 240),
            field_8396 = new Item("Iron Leggings", 225), field_8660 = new Item("Iron Boots", 195),
            field_8805 = new Item("Diamond Helmet", 363), field_8058 = new Item("Diamond Chestplate", 528),
            field_8348 = new Item("Diamond Leggings", 495), field_8285 = new Item("Diamond Boots", 429),
            field_8102 = new Item("Bow", 384), field_8107 = item("Arrow"), field_8810 = item("Torch"),
            field_16539 = item("Lantern"), field_8620 = item("Iron Ingot"), field_8695 = item("Gold Ingot"),
            field_8229 = item("Bread"), field_8529 = item("Book"), field_8536 = item("Bookshelf"),
            field_8657 = item("Enchanting Table"), field_8782 = item("Anvil"), field_8249 = item("Piston"),
            field_8105 = item("Sticky Piston"), field_8626 = item("TNT"), field_8550 = item("Bucket"),
            field_8833 = new Item("Elytra", 432), field_22020 = item("Netherite Ingot"),
            field_8668 = item("Beacon"), field_8140 = item("Conduit"), field_8175 = item("Saddle"),
            field_8251 = item("Compass"), field_8557 = item("Clock"), field_27070 = item("Spyglass");
}
