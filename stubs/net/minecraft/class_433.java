package net.minecraft;

/** Stand-in for Minecraft's pause menu: "Back to Game" and "Disconnect", which leaves the world. */
public class class_433 extends class_437 {
    public class_433() { super(class_2561.method_43471("menu.game")); }

    @Override protected void method_25426() {
        int x = field_22789 / 2 - 102;
        method_37063(class_4185.method_46430(class_2561.method_43471("menu.returnToGame"),
                b -> field_22787.method_1507(null)).method_46434(x, field_22790 / 4 + 8, 204, 20).method_46431());
        // Disconnect just clears the player and world and closes the screen, where the game moves
        // on to a menu screen.
        method_37063(class_4185.method_46430(class_2561.method_43471("menu.disconnect"), b -> {
            field_22787.field_1724 = null;
            field_22787.field_1687 = null;
            field_22787.method_1507(null);
        }).method_46434(x, field_22790 / 4 + 104, 204, 20).method_46431());
    }

    @Override public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        method_25420(ctx, mouseX, mouseY, delta);
        ctx.method_27534(field_22793, field_22785, field_22789 / 2, 40, 0xFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }
}
