package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's text: a literal, or a translation key looked up in the game's English names. */
public class class_2561 {
    /**
     * Only these three keys resolve; any other key shows as the key itself.
     */
    private static final Map<String, String> EN_US = Map.of(
            "menu.game", "Game Menu", "menu.returnToGame", "Back to Game", "menu.disconnect", "Disconnect");

    private final String text;

    private class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public static class_2561 method_43471(String key) { return new class_2561(EN_US.getOrDefault(key, key)); }

    public String getString() { return text; }
}
