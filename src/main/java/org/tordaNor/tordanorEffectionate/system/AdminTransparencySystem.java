/*
 * Every end of a server tick, each online player with permission level 2 or above is checked, and
 * any switch into creative outside a test mode they started themselves is undone.
 * lastKnownGameModes holds each such player's mode from the previous tick, so a switch is seen as
 * a change between ticks. On a switch into creative without an entry in testModeAdmins, the player
 * is forced back to survival and the whole server is told. startTestMode and endTestMode add and
 * remove that entry, change the mode and broadcast; leaving creative any other way ends the test
 * on the next tick. Both maps are cleared per player on disconnect, and initialize must run once
 * at start-up.
 */
package org.tordaNor.tordanorEffectionate.system;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;
import org.tordaNor.tordanorEffectionate.config.ConfigManager;
import org.tordaNor.tordanorEffectionate.data.PlayerEffectData;
import org.tordaNor.tordanorEffectionate.effect.EffectManager;

/**
 * Handles admin transparency mechanics:
 * - Monitors admin game modes
 * - Detects unauthorized creative mode
 * - Manages legitimate test mode
 */
public class AdminTransparencySystem {

    /**
     * Holds the wall-clock millis at which each admin entered test mode; only the presence of the
     * key decides whether they are in test mode.
     */
    private static final Map<UUID, Long> testModeAdmins = new HashMap<>();
    /**
     * A missing entry, on the first tick after joining, counts as not creative. So an admin who
     * joins already in creative is blocked on that first tick.
     */
    private static final Map<UUID, class_1934> lastKnownGameModes = new HashMap<>();

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                // Level 2 is the threshold used for admins here; players below it are never
                // tracked, so their mode changes are left alone.
                if (player.method_5687(2)) {
                    monitorAdminGameMode(player);
                }
            }
        });

        // Entries go when the player disconnects, so a returning admin is checked afresh.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                onPlayerDisconnect(handler.method_32311().method_5667()));

        TordanorEffectionate.LOGGER.info("Admin transparency system initialized");
    }

    private static void monitorAdminGameMode(class_3222 admin) {
        UUID adminId = admin.method_5667();
        class_1934 currentMode = admin.field_13974.method_14257();
        class_1934 lastMode = lastKnownGameModes.get(adminId);

        // Update last known mode
        lastKnownGameModes.put(adminId, currentMode);

        // Check for unauthorized creative mode
        if (currentMode == class_1934.field_9220 && lastMode != class_1934.field_9220) {
            if (!isInTestMode(adminId)) {
                // Unauthorized creative mode detected
                handleUnauthorizedCreative(admin);
            }
        }

        // Check for mode changes during test mode
        if (currentMode != class_1934.field_9220 && isInTestMode(adminId)) {
            // Admin left test mode
            endTestMode(admin, false); // false = automatic end
        }
    }

    private static void handleUnauthorizedCreative(class_3222 admin) {
        // Force them to survival
        admin.method_7336(class_1934.field_9215);

        // Notify the admin
        admin.method_7353(class_2561.method_43470("§c§l[TRANSPARENCY SYSTEM]\n" +
                "§e⚠ Creative mode blocked!\n" +
                "§7Use '/effectionate test' for transparent creative mode.\n" +
                "§7This prevents secret admin advantages."), false);

        // Broadcast to server
        class_2561 broadcastMessage = class_2561.method_43470(String.format(
                "§6§l[ADMIN] §e%s §7attempted to use creative mode secretly (blocked)",
                admin.method_5477().getString()
        ));

        admin.method_5682().method_3760().method_43514(broadcastMessage, false);

        TordanorEffectionate.LOGGER.warn("Admin {} attempted unauthorized creative mode",
                admin.method_5477().getString());
    }

    /**
     * Returns false with no changes if the admin is already in test mode. Otherwise it returns
     * true, even when configured commands throw.
     */
    public static boolean startTestMode(class_3222 admin) {
        UUID adminId = admin.method_5667();

        if (isInTestMode(adminId)) {
            admin.method_7353(class_2561.method_43470("§e⚠ You're already in test mode!"), true);
            return false;
        }

        // Mark as test mode
        testModeAdmins.put(adminId, System.currentTimeMillis());

        // Switch to creative and clear effects
        admin.method_7336(class_1934.field_9220);
        admin.method_6012();

        // Broadcast to server
        class_2561 testMessage = class_2561.method_43470(String.format(
                "§6§l[TEST MODE] §e%s §7is now in test mode (Creative)",
                admin.method_5477().getString()
        ));

        admin.method_5682().method_3760().method_43514(testMessage, false);

        // Send instructions
        admin.method_7353(class_2561.method_43470("§a✓ Test mode activated!\n" +
                "§7• Creative mode enabled\n" +
                "§7• Effects cleared\n" +
                "§7• Server notified\n" +
                "§bUse '/effectionate test' again to exit"), false);

        // Run configured test commands (if any)
        List<String> commands = ConfigManager.getTestCommands();
        if (!commands.isEmpty()) {
            MinecraftServer server = admin.method_5682();
            class_2170 manager = server.method_3734();
            class_2168 source = admin.method_5671().method_9206(4);
            // Commands run in list order, each in its own try block, so a failing command is
            // logged and the rest still run.
            for (String cmd : commands) {
                try {
                    // executeWithPrefix is called directly: a by-name look-up finds nothing at run
                    // time, where the game's methods carry intermediary names.
                    manager.method_44252(source, cmd);
                } catch (Throwable t) {
                    TordanorEffectionate.LOGGER.error("Failed to run test command '{}': {}", cmd, t.toString());
                }
            }
        }

        TordanorEffectionate.LOGGER.info("Admin {} entered test mode", admin.method_5477().getString());

        return true;
    }

    /**
     * manual separates the command path from the automatic tick path. Only a manual call sends
     * private feedback, while the broadcast and the log happen either way; returns false when the
     * admin is not in test mode.
     */
    public static boolean endTestMode(class_3222 admin, boolean manual) {
        UUID adminId = admin.method_5667();

        if (!isInTestMode(adminId)) {
            if (manual) {
                admin.method_7353(class_2561.method_43470("§e⚠ You're not in test mode!"), true);
            }
            return false;
        }

        // Remove from test mode
        testModeAdmins.remove(adminId);

        // Restore gamemode and effects
        admin.method_7336(class_1934.field_9215);
        restoreAdminEffects(admin);

        // Broadcast to server
        class_2561 endMessage = class_2561.method_43470(String.format(
                "§6§l[TEST MODE] §e%s §7has exited test mode",
                admin.method_5477().getString()
        ));

        admin.method_5682().method_3760().method_43514(endMessage, false);

        if (manual) {
            admin.method_7353(class_2561.method_43470("§a✓ Test mode deactivated!\n" +
                    "§7• Survival mode restored\n" +
                    "§7• Effects restored\n" +
                    "§7• Server notified"), false);
        }

        TordanorEffectionate.LOGGER.info("Admin {} exited test mode", admin.method_5477().getString());

        return true;
    }

    /**
     * Effects are rebuilt from the saved per-player state of the admin's world, so they come back
     * as that stored data says, not as they were at the moment startTestMode cleared them.
     */
    private static void restoreAdminEffects(class_3222 admin) {
        // Restore admin's effects from server data
        PlayerEffectData serverState = PlayerEffectData.getServerState(admin.method_51469());
        EffectManager.applyPlayerEffects(admin, serverState);
    }

    public static boolean isInTestMode(UUID adminId) {
        return testModeAdmins.containsKey(adminId);
    }

    public static boolean isInTestMode(class_3222 admin) {
        return isInTestMode(admin.method_5667());
    }

    /**
     * Clears both maps with no broadcast or mode change. A test-mode admin who rejoins still in
     * creative therefore has no entries and is blocked on their first tick.
     */
    public static void onPlayerDisconnect(UUID playerId) {
        testModeAdmins.remove(playerId);
        lastKnownGameModes.remove(playerId);
    }
}
