/*
 * Wires three server events to the mod's level system: a living entity's death, a respawn, and a
 * connection joining. A death lowers the dead player's stored level through PlayerEffectData. It
 * may raise the level of another player who caused the damage, and it then either bans the dead
 * player or sends them a message. Respawn and join both schedule a delayed task on a fresh
 * single-thread scheduler. That task hands its work to method_5682().execute, which reapplies
 * effects through EffectManager from the saved state. Join first revives any stored level of -3 or
 * lower.
 */
package org.tordaNor.tordanorEffectionate.event;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;
import org.tordaNor.tordanorEffectionate.data.PlayerEffectData;
import org.tordaNor.tordanorEffectionate.effect.EffectManager;
import org.tordaNor.tordanorEffectionate.item.ModItems;
import org.tordaNor.tordanorEffectionate.system.BanReviveSystem;

public class ModEvents {

    public static void registerEvents() {
        // Handle player death (both actual death and manual death)
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only class_3222 deaths are handled; when any other living entity dies, nothing here
            // runs.
            if (entity instanceof class_3222 deadPlayer) {
                handlePlayerDeath(deadPlayer, damageSource);
            }
        });

        // Handle player respawn - RESTORE EFFECTS AFTER RESPAWN
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Delay effect restoration slightly to ensure proper timing
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            // Each respawn creates its own scheduler, and the task shuts it down after its single
            // run. The one-second delay means effects are reapplied after the respawn event has
            // finished rather than during it.
            scheduler.schedule(() -> {
                // The restore runs inside a Runnable given to method_5682().execute, not directly
                // on the scheduler's own thread.
                newPlayer.method_5682().execute(() -> {
                    handlePlayerRespawn(newPlayer);
                });
                scheduler.shutdown();
            }, 1, TimeUnit.SECONDS);
        });

        // Handle player join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            handlePlayerJoin(player);
        });

        TordanorEffectionate.LOGGER.info("Registered mod events for tordanor-effectionate");
    }

    private static void handlePlayerDeath(class_3222 deadPlayer, class_1282 damageSource) {
        // deadPlayerData is read again at the end, after onPlayerDeath, so the closing message
        // shows the level as that call left it, provided it changes this same object.
        PlayerEffectData data = PlayerEffectData.getServerState(deadPlayer.method_51469());
        PlayerEffectData.PlayerData deadPlayerData = data.getPlayerData(deadPlayer);

        int oldLevel = deadPlayerData.level;

        // Handle suicide/death level down
        boolean shouldBan = data.onPlayerDeath(deadPlayer);

        // Check if death was caused by another player
        class_3222 killer = null;
        // The attacker must differ from the dead player, so a self-inflicted death lowers a level
        // without rewarding anyone; killer stays null when the cause is not a class_3222.
        if (damageSource.method_5529() instanceof class_3222 attacker && attacker != deadPlayer) {
            killer = attacker;

            // Give the killer +1 level (max level 3)
            PlayerEffectData.PlayerData killerData = data.getPlayerData(killer);
            // The old level is kept so the result of onPlayerKill can be judged by comparing
            // killerData.level afterwards; this works only because the same killerData object is
            // read again.
            int killerOldLevel = killerData.level;
            data.onPlayerKill(killer);

            // Check if level actually increased or if they're at max level
            if (killerData.level > killerOldLevel) {
                // Example: a killer at level 1 who reaches 2 gets the effect update and a green
                // message; a killer whose level did not rise falls to the else branch and receives
                // one LEVEL_UP_POTION through method_5870 instead.
                EffectManager.onPlayerLevelChange(killer, data, killerOldLevel, killerData.level);

                killer.method_7353(class_2561.method_43470(String.format("§a+1 %s level! (Now level %d)",
                        getEffectDisplayName(killerData.effectType), killerData.level)), false);
            } else {
                // Player is at max level, drop a Level Up Potion instead
                killer.method_7353(class_2561.method_43470("§e⚠ You're at maximum level (3)! Dropped a Level Up Potion instead."), true);
                killer.method_5870(ModItems.LEVEL_UP_POTION, 1);
            }
        }

        // killer is passed as is and is null when no other class_3222 caused the death.
        if (shouldBan) {
            // Ban the player
            BanReviveSystem.banPlayer(deadPlayer, killer);
        } else {
            // Normal level down message
            deadPlayer.method_7353(class_2561.method_43470(String.format("§c-1 %s level! (Now level %d)",
                            getEffectDisplayName(deadPlayerData.effectType), deadPlayerData.level)), false);
        }
    }

    private static void handlePlayerRespawn(class_3222 player) {
        PlayerEffectData data = PlayerEffectData.getServerState(player.method_51469());

        // Clear all effects first
        player.method_6012();

        // Force re-apply effects based on current level
        EffectManager.applyPlayerEffects(player, data);

        // Send message about effects being restored
        PlayerEffectData.PlayerData playerData = data.getPlayerData(player);
        // This message is sent with the stored type and level after applyPlayerEffects, so it
        // matches what was just applied.
        player.method_7353(class_2561.method_43470(String.format("§6Effects restored: %s (Level %d)",
                        getEffectDisplayName(playerData.effectType), playerData.level)), true);
    }

    private static void handlePlayerJoin(class_3222 player) {
        PlayerEffectData data = PlayerEffectData.getServerState(player.method_51469());
        PlayerEffectData.PlayerData playerData = data.getPlayerData(player);

        // Check if player was banned and needs revival
        if (playerData.level <= -3) {
            // A level at or below -3 is treated as banned. On join it resets to 1 with a fresh
            // random effect type, and method_80 is then called on data, before the delayed reapply
            // below reads it.
            playerData.level = 1;
            playerData.effectType = PlayerEffectData.EffectType.getRandomEffect();
            data.method_80();

            player.method_7353(class_2561.method_43470("§a✓ You have been revived! Starting fresh with level 1 effects."), false);
        }

        // Always clear existing effects first
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // The reapply waits 100 ms, while the revival message above and the welcome message below
        // go out at once; it uses the same data object, so it sees the revived level.
        scheduler.schedule(() -> {
            player.method_5682().execute(() -> {
                player.method_6012();
                EffectManager.applyPlayerEffects(player, data);
            });
            scheduler.shutdown();
        }, 100, TimeUnit.MILLISECONDS);

        // Give welcome message for new players
        if (playerData.level == 1 && Math.random() < 0.1) { // 10% chance for welcome message
            // Only players at level 1 can get this, including those just revived, and
            // Math.random() < 0.1 sends it on about one join in ten.
            player.method_7353(class_2561.method_43470(String.format("§6Welcome! You've been assigned %s effects. " +
                            "Kill players to level up, but be careful - dying levels you down!\n" +
                            "§c⚠ If you reach -3, you'll be banned until someone revives you!",
                    getEffectDisplayName(playerData.effectType))), false);
        }
    }

    /**
     * The switch expression has no default, so adding an EffectType constant without a case here
     * stops compilation; PotionHandler keeps an identical copy that must be changed in step.
     */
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
