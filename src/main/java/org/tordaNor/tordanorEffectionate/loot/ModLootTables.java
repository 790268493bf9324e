/*
 * Whenever one of three trial-chamber chest tables is built, Fabric's loot-table modify event runs
 * a listener that appends one extra pool holding a mod item. Each table id gets its own item,
 * amount literals and chance. The rare reward gets LEVEL_UP_POTION, the unique reward gets
 * REROLL_POTION, and the general reward gets EFFECT_ESSENCE. modifyLootTables registers the
 * listener and should run once at start-up, since each call registers another listener that adds
 * its pools again.
 */
package org.tordaNor.tordanorEffectionate.loot;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;
import org.tordaNor.tordanorEffectionate.item.ModItems;

public class ModLootTables {

    // Trial Chambers loot table identifiers
    private static final class_2960 TRIAL_CHAMBERS_REWARD = class_2960.method_60655("minecraft", "chests/trial_chambers/reward");
    private static final class_2960 TRIAL_CHAMBERS_REWARD_RARE = class_2960.method_60655("minecraft", "chests/trial_chambers/reward_rare");
    private static final class_2960 TRIAL_CHAMBERS_REWARD_UNIQUE = class_2960.method_60655("minecraft", "chests/trial_chambers/reward_unique");

    public static void modifyLootTables() {
        // Modify Trial Chambers loot tables
        LootTableEvents.MODIFY.register((key, tableBuilder, source) -> {
            // The callback fires for every loot table being built. The id is read once and tested
            // against each constant, and any other table passes through unchanged.
            class_2960 id = key.method_29177();

            // Add to trial chamber rare chest
            if (TRIAL_CHAMBERS_REWARD_RARE.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(ModItems.LEVEL_UP_POTION)
                                .method_511(class_141.method_621(class_5662.method_32462(1.0f, 2.0f))))
                        .method_840(class_219.method_932(0.15f)); // 15% chance

                // The pool is added beside the table's existing pools rather than replacing them,
                // so the potion is an extra roll on top of the normal chest contents.
                tableBuilder.pool(poolBuilder.method_355());
            }

            // Add to trial chamber unique chest
            if (TRIAL_CHAMBERS_REWARD_UNIQUE.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(ModItems.REROLL_POTION)
                                .method_511(class_141.method_621(class_44.method_32448(1.0f))))
                        .method_840(class_219.method_932(0.08f)); // 8% chance

                tableBuilder.pool(poolBuilder.method_355());
            }

            // Add to general trial chamber rewards
            if (TRIAL_CHAMBERS_REWARD.equals(id)) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(ModItems.EFFECT_ESSENCE)
                                .method_511(class_141.method_621(class_5662.method_32462(1.0f, 3.0f))))
                        .method_840(class_219.method_932(0.25f)); // 25% chance

                tableBuilder.pool(poolBuilder.method_355());
            }
        });

        // This is logged when the listener is registered, not when any table is actually changed.
        TordanorEffectionate.LOGGER.info("Modified loot tables for tordanor-effectionate");
    }
}
