// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Set<GameProfile> operators = new HashSet<>();
    private final class_3335 bannedProfiles = new class_3335(null);

    public class_3324(MinecraftServer server) { this.server = server; }

    /**
     * Adds no join message, saved data or packets, unlike the game.
     */
    public void method_14570(class_2535 connection, class_3222 player, class_8792 clientData) {
        server.method_3793().method_14508(player.method_7334());
        players.add(player);
        new class_3244(server, connection, player, clientData);
    }

    public void method_14611(class_3222 player) { players.remove(player); }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14566(String name) {
        for (class_3222 player : players) if (player.method_7334().getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    public class_3335 method_14563() { return bannedProfiles; }

    public void method_14582(GameProfile profile) { operators.add(profile); }

    public boolean method_14569(GameProfile profile) { return operators.contains(profile); }

    /**
     * Prints once instead of sending to each player and the console.
     */
    public void method_43514(class_2561 message, boolean overlay) { System.out.println("[all] " + message.getString()); }
}
