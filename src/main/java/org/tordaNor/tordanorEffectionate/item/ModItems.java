/*
 * Registers three items in class_7923.field_41178 under MOD_ID, as static fields, and adds them to
 * two creative tabs. Calling registerModItems initialises the class, so the three registrations
 * run before the tab listeners are attached.
 */
package org.tordaNor.tordanorEffectionate.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;

public class ModItems {

    // Create and register the items
    public static final class_1792 LEVEL_UP_POTION = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655(TordanorEffectionate.MOD_ID, "level_up_potion"),
            new class_1792(new class_1792.class_1793().method_7889(16)));

    public static final class_1792 REROLL_POTION = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655(TordanorEffectionate.MOD_ID, "reroll_potion"),
            new class_1792(new class_1792.class_1793().method_7889(16)));

    /**
     * Built with method_7889(64), unlike the two potions, which use 16.
     */
    public static final class_1792 EFFECT_ESSENCE = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655(TordanorEffectionate.MOD_ID, "effect_essence"),
            new class_1792(new class_1792.class_1793().method_7889(64)));

    public static void registerModItems() {
        TordanorEffectionate.LOGGER.info("Registering Mod Items for tordanor-effectionate");

        // Add items to creative tabs
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(LEVEL_UP_POTION);
            entries.method_45421(REROLL_POTION);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(EFFECT_ESSENCE);
        });
    }
}
