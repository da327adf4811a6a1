package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

/** Stand-in for Fabric API's screen event, fired after every screen's init. */
public final class ScreenEvents {
    public interface AfterInit { void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight); }

    public static final Event<AfterInit> AFTER_INIT = new Event<>();
}
