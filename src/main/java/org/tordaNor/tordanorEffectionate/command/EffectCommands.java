/*
 * Builds the /effectionate command tree and its handlers. Registration adds the tree through
 * Fabric's command callback, and Brigadier then routes each subcommand to one static handler.
 * Handlers that change a level share one sequence: read the PlayerData from PlayerEffectData for
 * the player's world, remember the old level, write the new one, call method_80, then give
 * EffectManager the old and new levels. Revive and the ban list go to BanReviveSystem, and test
 * mode goes to AdminTransparencySystem. trackRerollUsage is the one piece of state the class
 * holds. Handlers return 0 when they refuse or catch an error, and a count otherwise.
 */
package org.tordaNor.tordanorEffectionate.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;
import org.tordaNor.tordanorEffectionate.data.PlayerEffectData;
import org.tordaNor.tordanorEffectionate.effect.EffectManager;
import org.tordaNor.tordanorEffectionate.system.AdminTransparencySystem;
import org.tordaNor.tordanorEffectionate.system.BanReviveSystem;

public class EffectCommands {

    /**
     * Static, so shared by every caller, and held only in memory: it starts at true each time the
     * class loads, and in this class only the tracking on and off subcommands change it.
     */
    public static boolean trackRerollUsage = true;

    public static void registerCommands() {
        // Registration happens inside the callback, which Fabric calls with its dispatcher
        // whenever commands are registered; calling registerCommands adds nothing by itself.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerEffectCommands(dispatcher);
        });
    }

    private static void registerEffectCommands(CommandDispatcher<class_2168> dispatcher) {
        // The requires check on the root gates every subcommand below it, so withdraw and revive
        // also need the source to pass method_9259(2). The integer arguments reject values outside
        // -100 to 100 before any handler runs.
        dispatcher.register(class_2170.method_9247("effectionate")
                .requires(source -> source.method_9259(2)) // Require OP level 2

                // /effectionate setlevel <player> <value>
                .then(class_2170.method_9247("setlevel")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("level", IntegerArgumentType.integer(-100, 100))
                                        .executes(EffectCommands::setPlayerLevel))))

                // /effectionate addlevel <player> <amount>
                .then(class_2170.method_9247("addlevel")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer(-100, 100))
                                        .executes(EffectCommands::addPlayerLevel))))

                // /effectionate info <player>
                .then(class_2170.method_9247("info")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(EffectCommands::showPlayerInfo)))

                // /effectionate reset <player>
                .then(class_2170.method_9247("reset")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(EffectCommands::resetPlayer)))

                // /effectionate tracking <on/off>
                .then(class_2170.method_9247("tracking")
                        .then(class_2170.method_9247("on").executes(EffectCommands::enableRerollTracking))
                        .then(class_2170.method_9247("off").executes(EffectCommands::disableRerollTracking))
                        .executes(EffectCommands::showRerollTrackingStatus))

                // /effectionate revive <player>
                .then(class_2170.method_9247("revive")
                        .then(class_2170.method_9244("player", StringArgumentType.string())
                                .executes(EffectCommands::revivePlayer)))

                // /effectionate banned
                .then(class_2170.method_9247("banned")
                        .executes(EffectCommands::listBannedPlayers))

                // /effectionate adminreset
                .then(class_2170.method_9247("adminreset")
                        .executes(EffectCommands::adminReset))

                // /effectionate test
                .then(class_2170.method_9247("test")
                        .executes(EffectCommands::testMode))

                // /effectionate withdraw
                .then(class_2170.method_9247("withdraw")
                        .executes(EffectCommands::withdrawLevel))
        );
    }

    /**
     * For each selected player, loads PlayerEffectData from that player's world, keeps the old
     * level, overwrites it, calls method_80, then hands the old and new levels to EffectManager.
     * Example: a target at 2 set to -1 gives onPlayerLevelChange(target, data, 2, -1). Returns how
     * many players were processed. Any exception ends the loop, reports its message and returns 0,
     * and targets handled before it stay changed.
     */
    private static int setPlayerLevel(CommandContext<class_2168> context) {
        try {
            Collection<class_3222> targets = class_2186.method_9312(context, "targets");
            int level = IntegerArgumentType.getInteger(context, "level");
            class_2168 source = context.getSource();

            for (class_3222 target : targets) {
                PlayerEffectData data = PlayerEffectData.getServerState(target.method_51469());
                PlayerEffectData.PlayerData playerData = data.getPlayerData(target);

                int oldLevel = playerData.level;
                playerData.level = level;
                data.method_80();

                // Apply effects
                EffectManager.onPlayerLevelChange(target, data, oldLevel, level);

                source.method_9226(() -> class_2561.method_43470(String.format("Set %s's %s level to %d",
                        target.method_5477().getString(), getEffectDisplayName(playerData.effectType), level)), true);
            }

            return targets.size();
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error setting player level: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Only the amount is bounded; the stored level is the plain sum, so repeated calls can move it
     * past -100 or 100. Example: level 3 with amount -5 becomes -2, and EffectManager receives 3
     * and -2.
     */
    private static int addPlayerLevel(CommandContext<class_2168> context) {
        try {
            Collection<class_3222> targets = class_2186.method_9312(context, "targets");
            int amount = IntegerArgumentType.getInteger(context, "amount");
            class_2168 source = context.getSource();

            for (class_3222 target : targets) {
                PlayerEffectData data = PlayerEffectData.getServerState(target.method_51469());
                PlayerEffectData.PlayerData playerData = data.getPlayerData(target);

                int oldLevel = playerData.level;
                playerData.level += amount;
                data.method_80();

                // Apply effects
                EffectManager.onPlayerLevelChange(target, data, oldLevel, playerData.level);

                source.method_9226(() -> class_2561.method_43470(String.format("Changed %s's %s level by %+d (now %d)",
                        target.method_5477().getString(), getEffectDisplayName(playerData.effectType),
                        amount, playerData.level)), true);
            }

            return targets.size();
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error changing player level: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Read only: nothing is changed, and the feedback call passes false where the level-changing
     * handlers pass true.
     */
    private static int showPlayerInfo(CommandContext<class_2168> context) {
        try {
            Collection<class_3222> targets = class_2186.method_9312(context, "targets");
            class_2168 source = context.getSource();

            for (class_3222 target : targets) {
                PlayerEffectData data = PlayerEffectData.getServerState(target.method_51469());
                PlayerEffectData.PlayerData playerData = data.getPlayerData(target);

                // Only the sign matters: any level above 0 is Positive, below 0 Negative, and
                // exactly 0 Neutral.
                String levelStatus = playerData.level > 0 ? "Positive" :
                        playerData.level < 0 ? "Negative" : "Neutral";

                source.method_9226(() -> class_2561.method_43470(String.format("%s: %s (Level %d, %s)",
                        target.method_5477().getString(), getEffectDisplayName(playerData.effectType),
                        playerData.level, levelStatus)), false);
            }

            return targets.size();
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error getting player info: " + e.getMessage()));
            return 0;
        }
    }

    private static int resetPlayer(CommandContext<class_2168> context) {
        try {
            Collection<class_3222> targets = class_2186.method_9312(context, "targets");
            class_2168 source = context.getSource();

            for (class_3222 target : targets) {
                PlayerEffectData data = PlayerEffectData.getServerState(target.method_51469());
                PlayerEffectData.PlayerData playerData = data.getPlayerData(target);

                // The effect type is replaced before EffectManager is called, so that call sees
                // the new type together with the old level; the previous type is not kept
                // anywhere.
                int oldLevel = playerData.level;

                // Reset to random effect with level 1
                playerData.effectType = PlayerEffectData.EffectType.getRandomEffect();
                playerData.level = 1;
                data.method_80();

                // Apply effects
                EffectManager.onPlayerLevelChange(target, data, oldLevel, 1);

                source.method_9226(() -> class_2561.method_43470(String.format("Reset %s to %s (Level 1)",
                        target.method_5477().getString(), getEffectDisplayName(playerData.effectType))), true);
            }

            return targets.size();
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error resetting player: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Only flips the static flag for the running server; nothing here writes the setting out, so
     * the next class load starts at true again.
     */
    private static int enableRerollTracking(CommandContext<class_2168> context) {
        trackRerollUsage = true;
        context.getSource().method_9226(() -> class_2561.method_43470("§a✔ Reroll potion usage tracking is now ENABLED"), true);
        return 1;
    }

    private static int disableRerollTracking(CommandContext<class_2168> context) {
        trackRerollUsage = false;
        context.getSource().method_9226(() -> class_2561.method_43470("§c✖ Reroll potion usage tracking is now DISABLED"), true);
        return 1;
    }

    /**
     * Runs for a bare /effectionate tracking with neither on nor off, and only reports the flag.
     */
    private static int showRerollTrackingStatus(CommandContext<class_2168> context) {
        String status = trackRerollUsage ? "§aENABLED" : "§cDISABLED";
        context.getSource().method_9226(() -> class_2561.method_43470(String.format("§6Reroll potion usage tracking is currently %s\n§7Use '/effectionate tracking on' or '/effectionate tracking off' to toggle", status)), false);
        return 1;
    }

    /**
     * The name is a plain Brigadier string, one word or quoted, and is passed on as typed without
     * being matched to an online player. The check and the revive are separate calls to
     * BanReviveSystem, so a name that passes canRevive can still fail in revivePlayer and get the
     * second message.
     */
    private static int revivePlayer(CommandContext<class_2168> context) {
        try {
            String playerName = StringArgumentType.getString(context, "player");
            class_2168 source = context.getSource();

            // instanceof is false for a null entity too, so the console and any source without a
            // class_3222 entity stop here with 0.
            if (!(source.method_9228() instanceof class_3222 reviver)) {
                source.method_9213(class_2561.method_43470("This command can only be used by players"));
                return 0;
            }

            // Check if the revive is valid
            if (!BanReviveSystem.canRevive(reviver, playerName)) {
                source.method_9213(class_2561.method_43470(String.format("§c✖ You cannot revive %s.\n§7• Only the killer can immediately revive\n§7• OPs can revive after 10 minutes\n§7• Player may not be banned by this system", playerName)));
                return 0;
            }

            // Perform the revive
            boolean success = BanReviveSystem.revivePlayer(reviver, playerName);
            if (success) {
                source.method_9226(() -> class_2561.method_43470(String.format("§a✓ Successfully revived %s!\n§7They can now rejoin the server with level 1 effects.", playerName)), true);
                return 1;
            } else {
                source.method_9213(class_2561.method_43470(String.format("§c✖ Failed to revive %s. They may not be banned.", playerName)));
                return 0;
            }
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error reviving player: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Only the map's size is reported; no names are listed. An empty map still returns 1, while a
     * non-empty one returns its size, so three entries give 3.
     */
    private static int listBannedPlayers(CommandContext<class_2168> context) {
        Map<UUID, UUID> bannedPlayers = BanReviveSystem.getBannedPlayers();
        class_2168 source = context.getSource();

        if (bannedPlayers.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470("§7No players are currently banned by the effect system."), false);
            return 1;
        }

        StringBuilder message = new StringBuilder("§6Banned Players (Effect System):\n");
        message.append(String.format("§7• %d players banned for reaching -3 effect level\n", bannedPlayers.size()));
        message.append("§7• Use /banlist to see all banned players\n");
        message.append("§7• Use /effectionate revive <player> to revive them");

        source.method_9226(() -> class_2561.method_43470(message.toString()), false);
        return bannedPlayers.size();
    }

    /**
     * Acts only on the calling player. The method_5687(2) check is made on the player entity, in
     * addition to the source check on the root node. The effect type is left as it is; only game
     * mode and level change.
     */
    private static int adminReset(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        if (!(source.method_9228() instanceof class_3222 admin)) {
            source.method_9213(class_2561.method_43470("This command can only be used by players"));
            return 0;
        }

        // Check admin permissions
        if (!admin.method_5687(2)) {
            source.method_9213(class_2561.method_43470("§c✖ This command is only for admins (OP level 2+)"));
            return 0;
        }

        // Reset to survival mode
        admin.method_7336(class_1934.field_9215);

        // Reset effect level to 1
        PlayerEffectData data = PlayerEffectData.getServerState(admin.method_51469());
        PlayerEffectData.PlayerData playerData = data.getPlayerData(admin);
        // method_80 is called only when the level actually changes, but effects are reapplied
        // either way, through applyPlayerEffects rather than onPlayerLevelChange, so no old level
        // is needed.
        if (playerData.level != 1) {
            playerData.level = 1;
            data.method_80();
        }

        // Refresh effects
        EffectManager.applyPlayerEffects(admin, data);

        source.method_9226(() -> class_2561.method_43470("§a✓ Admin reset complete!\n§7• Game mode: Survival\n§7• Effect level: 1\n§7• Ready to play!"), false);

        TordanorEffectionate.LOGGER.info("Admin {} used adminreset command", admin.method_5477().getString());
        return 1;
    }

    private static int testMode(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        if (!(source.method_9228() instanceof class_3222 admin)) {
            source.method_9213(class_2561.method_43470("This command can only be used by players"));
            return 0;
        }

        // Check admin permissions
        if (!admin.method_5687(2)) {
            source.method_9213(class_2561.method_43470("§c✖ This command is only for admins (OP level 2+)"));
            return 0;
        }

        // Toggle test mode
        if (AdminTransparencySystem.isInTestMode(admin)) {
            AdminTransparencySystem.endTestMode(admin, true);
        } else {
            AdminTransparencySystem.startTestMode(admin);
        }

        return 1;
    }

    /**
     * Lowers the caller's own level by one, with no check beyond the root requirement. Example: at
     * 1 it becomes 0, EffectManager gets 1 and 0, and the status reads neutral.
     */
    private static int withdrawLevel(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        if (!(source.method_9228() instanceof class_3222 player)) {
            source.method_9213(class_2561.method_43470("This command can only be used by players"));
            return 0;
        }

        // Get current effect data
        PlayerEffectData data = PlayerEffectData.getServerState(player.method_51469());
        PlayerEffectData.PlayerData playerData = data.getPlayerData(player);

        int oldLevel = playerData.level;

        // Check if player is at maximum negative level
        if (playerData.level <= -2) {
            source.method_9213(class_2561.method_43470("§c✖ Cannot withdraw at level -2!\n§7Withdrawing would result in a ban (level -3).\n§eUse with caution - you're already in danger!"));
            return 0;
        }

        // Decrease the level
        playerData.level--;
        data.method_80();

        // Apply the new effects
        EffectManager.onPlayerLevelChange(player, data, oldLevel, playerData.level);

        // Send feedback with appropriate warnings
        String levelStatus;
        String levelColor;

        if (playerData.level > 0) {
            levelStatus = "positive";
            levelColor = "§a";
        } else if (playerData.level == 0) {
            levelStatus = "neutral (no effect)";
            levelColor = "§e";
        } else if (playerData.level == -1) {
            levelStatus = "negative (vulnerable)";
            levelColor = "§c";
        } else { // -2
            // Reaching this branch means exactly -2: the guard above leaves the old level at -1 or
            // more, so after one decrement it is at least -2.
            levelStatus = "critically negative (one death from ban!)";
            levelColor = "§4";
        }

        source.method_9226(() -> class_2561.method_43470(String.format(
            "§6⚙ Level withdrawn!\n§7• %s: %d → %d\n§7• Status: %s%s\n§7• Effects updated",
            getEffectDisplayName(playerData.effectType), oldLevel, playerData.level,
            levelColor, levelStatus
        )), false);

        // Show additional warning for dangerous levels
        if (playerData.level == -2) {
            // The -2 warning passes false and the -1 warning passes true as the second argument of
            // method_7353; no extra message is sent at 0 or above.
            player.method_7353(class_2561.method_43470("§c⚠⚠⚠ DANGER WARNING ⚠⚠⚠\n§cYou are now at level -2!\n§cOne more death will result in a BAN!\n§eBe extremely careful in combat!"), false);
        } else if (playerData.level == -1) {
            player.method_7353(class_2561.method_43470("§e⚠ You are now at negative level -1\n§7Two deaths away from ban. Stay alert!"), true);
        }

        TordanorEffectionate.LOGGER.info("Player {} withdrew a level ({} -> {})",
            player.method_5477().getString(), oldLevel, playerData.level);

        return 1;
    }

    /**
     * A switch expression with no default must name every EffectType constant, so adding a
     * constant to EffectType means adding a case here, or the code will not compile.
     */
    private static String getEffectDisplayName(PlayerEffectData.EffectType type) {
        return switch (type) {
            case STRENGTH -> "Strength/Weakness";
            case SPEED -> "Speed/Slowness";
            case RESISTANCE -> "Resistance/Vulnerability";
            case HASTE -> "Haste/Mining Fatigue";
            case REGENERATION -> "Regeneration/Hunger";
        };
    }
}
