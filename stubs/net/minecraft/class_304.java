package net.minecraft;

/** Stand-in for Minecraft's key binding: a key code and a count of presses not yet taken. */
public class class_304 {
    public final int keyCode;
    private int presses;

    /**
     * Name, type and category are ignored; only the key code is kept.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public void press() { presses++; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
