package me.fenrolor.feature;

import me.fenrolor.FenrolorConfig;

import net.minecraft.class_310;
import net.minecraft.class_5365;

public class OptimizationManager {
    /**
     * The player's own view distance while the cap is on, else -1.
     */
    private static int savedViewDist = -1;

    public static void apply(class_310 client) {
        if (client.field_1690 == null) return;

        if (FenrolorConfig.optReduceParticles) {
            client.field_1690.method_42435().method_41748(false);
        }

        if (FenrolorConfig.optReduceViewDist) {
            // The value is recorded before capping so restore can bring it back. Only the first
            // apply records it, so a second call does not take the capped value for the player's.
            if (savedViewDist < 0) savedViewDist = client.field_1690.method_42503().method_41753();
            client.field_1690.method_42503().method_41748(Math.min(savedViewDist, 6));
        }

        if (FenrolorConfig.optSmartRender) {
            client.field_1690.method_42534().method_41748(class_5365.field_25427);
        }
    }

    public static void restore(class_310 client) {
        if (client.field_1690 == null) return;
        // Particles are turned back on, and the view distance only if apply capped it. The
        // smart-render setting is left as apply set it.
        client.field_1690.method_42435().method_41748(true);
        if (savedViewDist >= 0) client.field_1690.method_42503().method_41748(savedViewDist);
        savedViewDist = -1;
    }
}
