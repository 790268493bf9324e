// Stand-in for Minecraft's dedicated server start: loads the mod, opens the world and runs console lines, one tick after each.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3336;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public class Main {
    private static boolean modLoaded;
    private final MinecraftServer server;
    /** Players by name, kept after they leave: a rejoining player is the same player, as saved player data would give. */
    private final Map<String, class_3222> players = new HashMap<>();

    public Main(File worldDirectory) {
        if (!modLoaded) {
            // The game's bootstrap fills the vanilla registries before any mod loads.
            List.of(class_1802.field_8162, class_1294.field_5910);
            for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
                initializer.onInitialize();
            }
            modLoaded = true;
        }
        server = new MinecraftServer(worldDirectory);
    }

    public static void main(String[] args) throws IOException {
        Main host = new Main(new File(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && host.run(line.trim())) {
        }
        if (line == null) host.run("stop");
    }

    /** Runs one console line, then one tick. Returns false after stop, once the world is saved. */
    public boolean run(String line) {
        String[] words = line.split(" ", 3);
        try {
            switch (words[0]) {
                case "" -> { }
                case "stop" -> {
                    server.method_30002().method_17983().method_125();
                    return false;
                }
                case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
                case "leave" -> {
                    class_3222 player = online(words[1]);
                    ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
                    server.method_3760().method_14611(player);
                }
                case "as" -> server.method_3734().method_44252(online(words[1]).method_5671(), words[2]);
                case "kill" -> kill(online(words[1]), words.length > 2 ? online(words[2]) : null);
                case "use" -> use(online(words[1]), words[2]);
                case "gamemode" -> online(words[1]).method_7336(class_1934.method_8385(words[2]));
                case "show" -> show(online(words[1]));
                case "loot" -> loot(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                case "wait" -> {
                    for (int tick = 0; tick < Double.parseDouble(words[1]) * 20; tick++) {
                        Thread.sleep(50);
                        server.method_3748(() -> true);
                    }
                }
                default -> server.method_3734().method_44252(server.method_3739(), line);
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException | InterruptedException e) {
            System.out.println("[console error] " + e.getMessage());
        }
        server.method_3748(() -> true);
        return true;
    }

    private class_3222 online(String name) {
        class_3222 player = server.method_3760().method_14566(name);
        if (player == null) throw new IllegalArgumentException("No player " + name + " is online");
        return player;
    }

    private void join(String name, boolean op) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3336 ban = server.method_3760().method_14563().method_14640(profile);
        if (ban != null) {
            System.out.println("[" + name + " refused] You are banned from this server. Reason: " + ban.method_14503());
            return;
        }
        if (op) server.method_3760().method_14582(profile);
        class_3222 player = players.computeIfAbsent(name, n -> new class_3222(server, server.method_30002(), profile, null));
        server.method_3760().method_14570(new class_2535(), player, null);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() { }, server);
    }

    private void kill(class_3222 player, class_3222 killer) {
        player.method_6012();
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282(null, killer));
        if (server.method_3760().method_14571().contains(player)) {
            // Respawns at once and passes the same player as old and new; the game waits for the
            // client's respawn request and makes a new player object.
            ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, player, false);
        }
    }

    private void use(class_3222 player, String itemAndCount) {
        String[] words = itemAndCount.split(" ");
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(words[0]));
        if (item == null) throw new IllegalArgumentException("Unknown item " + words[0]);
        player.method_6122(class_1268.field_5808, new class_1799(item, words.length > 1 ? Integer.parseInt(words[1]) : 1));
        // Only the callback runs; the game goes on to the item's own use when the callback passes.
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808);
        String[] names = {"SUCCESS", "CONSUME", "CONSUME_PARTIAL", "PASS", "FAIL"};
        System.out.println("[" + player.method_7334().getName() + " use] " + names[result.method_5467().ordinal()]
                + ", in hand: " + player.method_5998(class_1268.field_5808));
    }

    private void show(class_3222 player) {
        StringBuilder text = new StringBuilder("[" + player.method_7334().getName() + " show] mode "
                + player.field_13974.method_14257().method_8381() + ", permission " + player.method_5691() + ", effects:");
        for (class_1293 effect : player.method_6026()) {
            text.append(' ').append(class_7923.field_41174.method_10221(effect.method_5579().comp_349())).append(' ').append(effect.method_5578() + 1);
        }
        text.append(", dropped:");
        for (class_1297 entity : server.method_30002().method_27909()) {
            if (entity instanceof class_1542 drop && drop.method_24921() == player) text.append(' ').append(drop.method_6983());
        }
        System.out.println(text);
    }

    private void loot(String table, int chests) {
        // Starts from an empty table, so only pools the mod adds are rolled; the game's event gets
        // the vanilla table's own pools in the builder.
        class_52.class_53 builder = class_52.method_324();
        class_5321<class_52> key = class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("loot_table")), class_2960.method_60654(table));
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA);
        class_52 lootTable = builder.method_338();
        Map<String, int[]> found = new TreeMap<>();
        java.util.Random source = new java.util.Random();
        class_5819 random = new class_5819() {
            @Override
            public float method_43057() { return source.nextFloat(); }

            @Override
            public int method_43048(int bound) { return source.nextInt(bound); }
        };
        for (int chest = 0; chest < chests; chest++) {
            Map<String, Integer> inChest = new HashMap<>();
            lootTable.method_328(new class_47(random), stack -> inChest.merge(stack.method_7909().toString(), stack.method_7947(), Integer::sum));
            inChest.forEach((item, count) -> {
                int[] totals = found.computeIfAbsent(item, i -> new int[3]);
                totals[0]++;
                totals[1] += count;
                totals[2] = Math.max(totals[2], count);
            });
        }
        StringBuilder text = new StringBuilder("[loot] " + table + ", " + chests + " chests:");
        found.forEach((item, totals) -> text.append(' ').append(item).append(" in ").append(totals[0])
                .append(" chests, ").append(totals[1]).append(" in all, at most ").append(totals[2]).append(" in one;"));
        System.out.println(found.isEmpty() ? text + " nothing" : text);
    }
}
