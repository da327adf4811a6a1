package me.fenrolor.feature;

import me.fenrolor.FenrolorConfig;

import net.minecraft.class_310;
import net.minecraft.class_5365;

public class OptimizationManager {
    /**
     * Restore uses 12 if apply never recorded a value.
     */
    private static int savedViewDist = 12;

    public static void apply(class_310 client) {
        if (client.field_1690 == null) return;

        if (FenrolorConfig.optReduceParticles) {
            client.field_1690.method_42435().method_41748(false);
        }

        if (FenrolorConfig.optReduceViewDist) {
            // The value is recorded before capping so restore can bring it back. Apply must run at
            // most once before restore, because a second call would record the capped value.
            savedViewDist = client.field_1690.method_42503().method_41753();
            client.field_1690.method_42503().method_41748(Math.min(savedViewDist, 6));
        }

        if (FenrolorConfig.optSmartRender) {
            client.field_1690.method_42534().method_41748(class_5365.field_25427);
        }
    }

    public static void restore(class_310 client) {
        if (client.field_1690 == null) return;
        // Particles and view distance are reset whatever apply changed. The smart-render setting
        // is left as apply set it.
        client.field_1690.method_42435().method_41748(true);
        client.field_1690.method_42503().method_41748(savedViewDist);
    }
}
