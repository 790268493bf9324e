/*
 * Players whose effect level reaches -3 are banned, and the bans are recorded in memory, keyed by
 * the banned player's UUID and pointing to the killer's UUID, with the ban time alongside.
 * banPlayer adds a server ban entry, broadcasts it and kicks the player. Players with permission
 * level 2 are switched to spectator and reset to level 1 instead of being banned. canRevive lets
 * the recorded killer revive at any time, or a level-2 player once more than ten minutes have
 * passed. revivePlayer itself only checks that a record exists, then lifts the server ban and
 * drops the record. Both maps are static and held only while the process runs.
 */
package org.tordaNor.tordanorEffectionate.system;

import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3312;
import net.minecraft.class_3336;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;
import org.tordaNor.tordanorEffectionate.data.PlayerEffectData;

public class BanReviveSystem {

    /**
     * The value is null when there was no killer. Ban status is tested with containsKey, not get,
     * so a null killer still counts as banned.
     */
    private static final Map<UUID, UUID> bannedPlayers = new HashMap<>(); // Banned player UUID -> Killer UUID
    /**
     * Wall-clock millis of each ban, read only by the ten-minute admin rule in canRevive.
     */
    private static final Map<UUID, Long> banTimestamps = new HashMap<>(); // Track ban times

    /**
     * killer may be null. The admin check runs before anything is stored, so an admin never gets a
     * record in either map.
     */
    public static void banPlayer(class_3222 player, class_3222 killer) {
        UUID playerUuid = player.method_5667();
        UUID killerUuid = killer != null ? killer.method_5667() : null;

        // Check if admin - prevent banning admins
        if (player.method_5687(2)) {
            // Instead of banning admins, make them spectator and reset their effect
            spectateAdmin(player, killer);
            return;
        }

        // Store ban information
        bannedPlayers.put(playerUuid, killerUuid);
        banTimestamps.put(playerUuid, System.currentTimeMillis());

        // Create ban message
        String banReason = killer != null ?
                String.format("Effect level reached -3. Killed by %s. Use /effectionate revive to be unbanned.",
                        killer.method_5477().getString()) :
                "Effect level reached -3. Use /effectionate revive to be unbanned.";

        // Ban player
        class_3336 banEntry = new class_3336(
                player.method_7334(),
                new Date(),
                "TordaNor-Effectionate System",
                null,
                banReason
        );

        // The ban is added to the server list before the kick, so the player is already banned by
        // the time they are disconnected.
        player.method_5682().method_3760().method_14563().method_14633(banEntry);

        // Broadcast message
        class_2561 banMessage = killer != null ?
                class_2561.method_43470(String.format("§c⚠ %s has been banned for reaching -3 effect level! Killed by %s",
                        player.method_5477().getString(),
                        killer.method_5477().getString())) :
                class_2561.method_43470(String.format("§c⚠ %s has been banned for reaching -3 effect level!",
                        player.method_5477().getString()));

        player.method_5682().method_3760().method_43514(banMessage, false);

        // Kick player with message
        player.field_13987.method_52396(class_2561.method_43470("§c§lBANNED!\n\n" +
                "§7Your effect level reached -3\n" +
                "§7Use /effectionate revive to be unbanned\n\n" +
                "§6Banned by TordaNor-Effectionate"));

        TordanorEffectionate.LOGGER.info("Banned player {} for reaching -3 effect level",
                player.method_5477().getString());
    }

    /**
     * Unlike a ban, nothing is recorded in this class's maps, so there is nothing to revive later.
     * The reset writes level 1 and a new random effect type straight into the stored player data.
     */
    private static void spectateAdmin(class_3222 admin, class_3222 killer) {
        // Clear effects and put admin in spectator mode
        admin.method_6012();
        admin.method_7336(class_1934.field_9219);

        // Reset their effect
        PlayerEffectData serverState = PlayerEffectData.getServerState(admin.method_51469());
        PlayerEffectData.PlayerData data = serverState.getPlayerData(admin);
        data.level = 1;
        data.effectType = PlayerEffectData.EffectType.getRandomEffect();
        serverState.method_80();

        // Send message to admin
        admin.method_7353(class_2561.method_43470("§6§l[ADMIN PROTECTION]\n" +
                "§e⚠ Your effect level reached -3!\n" +
                "§7You've been put in spectator mode instead of being banned.\n" +
                "§7Your effects have been reset to level 1.\n" +
                "§bUse /gamemode survival to return to play."), false);

        // Broadcast to server
        class_2561 adminMessage = killer != null ?
                class_2561.method_43470(String.format("§6§l[ADMIN] §e%s reached -3 effect level but was protected! Put in spectator mode. Killed by %s",
                        admin.method_5477().getString(),
                        killer.method_5477().getString())) :
                class_2561.method_43470(String.format("§6§l[ADMIN] §e%s reached -3 effect level but was protected! Put in spectator mode.",
                        admin.method_5477().getString()));

        admin.method_5682().method_3760().method_43514(adminMessage, false);

        TordanorEffectionate.LOGGER.info("Admin {} reached -3 effect level - put in spectator mode instead of banning",
                admin.method_5477().getString());
    }

    /**
     * The name is resolved through the server's user cache, so a name the server has never seen
     * gives false. Any exception is logged and also gives false.
     */
    public static boolean canRevive(class_3222 reviver, String bannedPlayerName) {
        try {
            // Get the player's profile
            class_3312 userCache = reviver.method_5682().method_3793();
            if (userCache == null) return false;

            Optional<GameProfile> profile = userCache.method_14515(bannedPlayerName);
            if (profile.isEmpty()) return false;

            UUID bannedUuid = profile.get().getId();
            UUID killerUuid = bannedPlayers.get(bannedUuid);

            // Check if this was killed by the reviver
            if (killerUuid != null && killerUuid.equals(reviver.method_5667())) {
                return true;
            }

            // Check if reviver is admin with sufficient level and ban is old enough (10 minutes)
            if (reviver.method_5687(2)) {
                // A missing time means there is no record, for example a player banned by other
                // means or one already revived.
                Long banTime = banTimestamps.get(bannedUuid);
                if (banTime == null) return false;

                long timePassed = System.currentTimeMillis() - banTime;
                // The comparison is strict: a ban made at t fails at exactly t + 600000 ms and
                // passes at t + 600001 ms.
                return timePassed > 600000; // 10 minutes in milliseconds
            }

            return false;

        } catch (Exception e) {
            TordanorEffectionate.LOGGER.error("Error checking revive permission", e);
            return false;
        }
    }

    public static boolean revivePlayer(class_3222 reviver, String bannedPlayerName) {
        try {
            class_3312 userCache = reviver.method_5682().method_3793();
            if (userCache == null) return false;

            Optional<GameProfile> profile = userCache.method_14515(bannedPlayerName);
            if (profile.isEmpty()) return false;

            // The UUID comes from the cache profile, so a typed name maps to the same key
            // banPlayer stored.
            UUID bannedUuid = profile.get().getId();

            // Check if player is banned
            if (!bannedPlayers.containsKey(bannedUuid)) {
                return false;
            }

            // Unban player
            reviver.method_5682().method_3760().method_14563().method_14635(profile.get());

            // Load server state and create fresh level 1 data (not stored)
            PlayerEffectData.getServerState(reviver.method_51469());
            PlayerEffectData.PlayerData data = new PlayerEffectData.PlayerData();
            data.level = 1;

            // Remove from banned lists
            bannedPlayers.remove(bannedUuid);
            banTimestamps.remove(bannedUuid);

            // Broadcast message
            class_2561 reviveMessage = class_2561.method_43470(String.format("§a✓ %s has been revived by %s! They can now rejoin the server.",
                    bannedPlayerName,
                    reviver.method_5477().getString()));

            reviver.method_5682().method_3760().method_43514(reviveMessage, false);

            TordanorEffectionate.LOGGER.info("{} revived banned player {}",
                    reviver.method_5477().getString(), bannedPlayerName);

            return true;

        } catch (Exception e) {
            TordanorEffectionate.LOGGER.error("Error reviving player", e);
            return false;
        }
    }

    public static Map<UUID, UUID> getBannedPlayers() {
        // Returns a copy, so callers can iterate or change it without touching the live record.
        return new HashMap<>(bannedPlayers);
    }

    public static boolean isBanned(UUID playerUuid) {
        // True also for bans without a killer, since only the key is tested.
        return bannedPlayers.containsKey(playerUuid);
    }
}
