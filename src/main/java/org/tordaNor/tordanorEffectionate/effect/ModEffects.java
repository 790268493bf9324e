package org.tordaNor.tordanorEffectionate.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;

/**
 * The effect is registered in the static initializer, which runs when this class is first used.
 * Calling registerEffects is what triggers it.
 */
public class ModEffects {

    // Harmful counterpart of Resistance: each level takes 2 armor points away.
    public static final class_6880<class_1291> VULNERABILITY = class_2378.method_47985(class_7923.field_41174,
            class_2960.method_60655(TordanorEffectionate.MOD_ID, "vulnerability"),
            new class_1291(class_4081.field_18272, 0x8B1A1A) { }
                    .method_5566(class_5134.field_23724, class_2960.method_60655(TordanorEffectionate.MOD_ID, "effect.vulnerability"),
                            -2.0, class_1322.class_1323.field_6328));

    public static void registerEffects() {
        TordanorEffectionate.LOGGER.info("Registering Mod Effects for tordanor-effectionate");
    }
}
