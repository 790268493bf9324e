/*
 * Handles right-click use of the two custom potions for class_3222 users and changes their stored
 * effect data. A level-up potion raises the level by one, refuses at 3 or above, and passes the
 * change to EffectManager. A reroll potion picks a different random effect type, runs the
 * method_6012 call at once, and optionally reports the use to operators and the console. It then
 * applies the new type one second later on method_5682().execute. In both cases one item is taken
 * from the stack unless method_31549().field_7477 is set.
 */
package org.tordaNor.tordanorEffectionate.item;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.tordaNor.tordanorEffectionate.command.EffectCommands;
import org.tordaNor.tordanorEffectionate.data.PlayerEffectData;
import org.tordaNor.tordanorEffectionate.effect.EffectManager;

public class PotionHandler {

    public static void registerPotionHandlers() {
        UseItemCallback.EVENT.register(PotionHandler::onUseItem);
    }

    /**
     * Items are matched by identity against the ModItems instances; any other stack, or a user
     * that is not a class_3222, gets method_22430(stack) unchanged.
     */
    private static class_1271<class_1799> onUseItem(class_1657 player, class_1937 world, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (player instanceof class_3222 serverPlayer) {
            if (stack.method_7909() == ModItems.LEVEL_UP_POTION) {
                return useLevelUpPotion(serverPlayer, stack, world);
            } else if (stack.method_7909() == ModItems.REROLL_POTION) {
                return useRerollPotion(serverPlayer, stack, world);
            }
        }

        return class_1271.method_22430(stack);
    }

    private static class_1271<class_1799> useLevelUpPotion(class_3222 player, class_1799 stack, class_1937 world) {
        // When world.field_9236 is set, nothing is read or changed and the stack comes back
        // through method_22430.
        if (world.field_9236) return class_1271.method_22430(stack);

        PlayerEffectData data = PlayerEffectData.getServerState(world);
        PlayerEffectData.PlayerData playerData = data.getPlayerData(player);

        int oldLevel = playerData.level;

        // Check if player is already at max level
        if (playerData.level >= 3) {
            // This refusal returns method_22431 and skips the decrement below, so the potion stays
            // in hand.
            player.method_7353(class_2561.method_43470("§e⚠ You're already at maximum level (3)! Cannot level up further."), true);
            return class_1271.method_22431(stack); // Don't consume the potion
        }

        // Example: level 2 becomes 3 and is saved through method_80 before EffectManager is told
        // of the 2-to-3 change; a later use at 3 hits the refusal above.
        playerData.level++;
        data.method_80();

        EffectManager.onPlayerLevelChange(player, data, oldLevel, playerData.level);

        // Visual and sound effects
        player.method_37908().method_8396(null, player.method_24515(),
                class_3417.field_14709, class_3419.field_15248, 1.0F, 1.2F);

        player.method_7353(class_2561.method_43470(String.format("§a✦ Level Up Potion consumed! %s is now level %d",
                getEffectDisplayName(playerData.effectType), playerData.level)), false);

        // Consume the item
        if (!player.method_31549().field_7477) {
            // The stack shrinks only after the level change and messages, and only when field_7477
            // is false.
            stack.method_7934(1);
        }

        return class_1271.method_22427(stack);
    }

    private static class_1271<class_1799> useRerollPotion(class_3222 player, class_1799 stack, class_1937 world) {
        // The same world.field_9236 guard as the level-up potion applies here.
        if (world.field_9236) return class_1271.method_22430(stack);

        PlayerEffectData data = PlayerEffectData.getServerState(world);
        PlayerEffectData.PlayerData playerData = data.getPlayerData(player);

        PlayerEffectData.EffectType oldEffect = playerData.effectType;
        int oldLevel = playerData.level;
        PlayerEffectData.EffectType newEffect;

        // Ensure we don't get the same effect
        do {
            newEffect = PlayerEffectData.EffectType.getRandomEffect();
        } while (newEffect == oldEffect && PlayerEffectData.EffectType.values().length > 1);

        // The lambda below needs an effectively final copy, because newEffect is reassigned inside
        // the loop.
        final PlayerEffectData.EffectType finalNewEffect = newEffect;

        // First, clear all current effects
        player.method_6012();

        // Play initial reroll sound
        player.method_37908().method_8396(null, player.method_24515(),
                class_3417.field_20613, class_3419.field_15248, 1.0F, 1.0F);

        player.method_7353(class_2561.method_43470("§c⚡ All effects cleared! Rerolling in 1 second..."), true);

        // Report reroll usage to operators and the server console
        if (EffectCommands.trackRerollUsage) {
            // The report is sent now and names finalNewEffect, although the type is not stored
            // until the delayed task runs.
            broadcastRerollUsage(player, oldEffect, finalNewEffect);
        }

        // Schedule the reroll for 1 second later
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // playerData and data are captured by the task, so a level change made during the
        // one-second wait is picked up. oldLevel, however, is the value read before the wait.
        scheduler.schedule(() -> {
            player.method_5682().execute(() -> {
                // Update effect type
                playerData.effectType = finalNewEffect;
                // The new type is stored and method_80 called only inside the delayed task; until
                // it runs, the saved type is still oldEffect.
                data.method_80();

                // Apply the new effect with current level
                EffectManager.onPlayerLevelChange(player, data, oldLevel, playerData.level);

                // Visual and sound effects for completion
                player.method_37908().method_8396(null, player.method_24515(),
                        class_3417.field_15119, class_3419.field_15248, 1.0F, 0.8F);

                // oldEffect, finalNewEffect and the current level are all known here, so the
                // message reports the full change without another lookup.
                player.method_7353(class_2561.method_43470(String.format("§d✨ Reroll complete! Changed from %s to %s (Level %d)",
                        getEffectDisplayName(oldEffect),
                        getEffectDisplayName(finalNewEffect),
                        playerData.level)), false);
            });
            scheduler.shutdown();
        }, 1, TimeUnit.SECONDS);

        // Consume the item immediately
        if (!player.method_31549().field_7477) {
            // The item is taken now, not after the delay, so a second use within that second sees
            // a smaller stack.
            stack.method_7934(1);
        }

        return class_1271.method_22427(stack);
    }


    private static void broadcastRerollUsage(class_3222 player, PlayerEffectData.EffectType oldEffect, PlayerEffectData.EffectType newEffect) {
        // Get current position with better formatting
        double x = Math.round(player.method_23317() * 10.0) / 10.0;  // Round to 1 decimal place
        double y = Math.round(player.method_23318() * 10.0) / 10.0;
        double z = Math.round(player.method_23321() * 10.0) / 10.0;
        String dimension = player.method_37908().method_27983().method_29177().toString();

        // Get player's current level data
        PlayerEffectData data = PlayerEffectData.getServerState(player.method_51469());
        // The level comes from a fresh getServerState lookup on method_51469(), not from the
        // caller's data.
        PlayerEffectData.PlayerData playerData = data.getPlayerData(player);

        // Create detailed message for online operators
        class_2561 serverMessage = class_2561.method_43470(String.format(
                "§6[§cADMIN§6] §e%s §7used §dReroll Potion §7at [§b%.1f, %.1f, %.1f§7] in §a%s\n" +
                        "§7Changed from §c%s §7to §9%s §7(Level %d preserved)",
                player.method_5477().getString(),
                x, y, z,
                dimension,
                getEffectDisplayName(oldEffect),
                getEffectDisplayName(newEffect),
                playerData.level
        ));

        // This message goes to ALL ops/admins online
        for (class_3222 onlinePlayer : player.method_5682().method_3760().method_14571()) {
            // method_5687(2) is applied to every online player from method_14571(); only those who
            // pass it receive serverMessage.
            if (onlinePlayer.method_5687(2)) { // Check for operator permission
                onlinePlayer.method_7353(serverMessage, false);
            }
        }

        // This message goes to the server console/log
        player.method_5682().method_43496(class_2561.method_43470(String.format(
                "[REROLL] %s used Reroll Potion at [%.1f, %.1f, %.1f] in %s (changed %s -> %s, level %d preserved)",
                player.method_5477().getString(),
                x, y, z,
                dimension,
                getEffectDisplayName(oldEffect),
                getEffectDisplayName(newEffect),
                playerData.level
        )));
    }

    private static String getEffectDisplayName(PlayerEffectData.EffectType effectType) {
        return switch (effectType) {
            case STRENGTH -> "Strength/Weakness";
            case SPEED -> "Speed/Slowness";
            case RESISTANCE -> "Resistance/Vulnerability";
            case HASTE -> "Haste/Mining Fatigue";
            case REGENERATION -> "Regeneration/Hunger";
        };
    }

}
