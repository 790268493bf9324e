package org.tordaNor.tordanorEffectionate.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;

/**
 * The world's saved levels and effect types, one entry per player UUID. There is one instance per
 * server, kept by the overworld's PersistentStateManager under the mod id.
 */
public class PlayerEffectData extends class_18 {

    private static final class_18.class_8645<PlayerEffectData> TYPE =
            new class_18.class_8645<>(PlayerEffectData::new, PlayerEffectData::createFromNbt, null);

    private final Map<UUID, PlayerData> players = new HashMap<>();

    /**
     * Callers may pass any world of the server; the data always comes from the overworld, so every
     * dimension sees the same levels.
     */
    public static PlayerEffectData getServerState(class_1937 world) {
        return world.method_8503().method_30002().method_17983().method_17924(TYPE, TordanorEffectionate.MOD_ID);
    }

    /**
     * A player seen for the first time gets a random effect type at level 1, and the new entry is
     * marked for saving.
     */
    public PlayerData getPlayerData(class_3222 player) {
        return players.computeIfAbsent(player.method_5667(), uuid -> {
            PlayerData data = new PlayerData();
            data.level = 1;
            data.effectType = EffectType.getRandomEffect();
            method_80();
            return data;
        });
    }

    /**
     * Lowers the level by one. Returns true once the level is at -3 or below, which means a ban.
     */
    public boolean onPlayerDeath(class_3222 player) {
        PlayerData data = getPlayerData(player);
        data.level--;
        method_80();
        return data.level <= -3;
    }

    /**
     * Raises the level by one, never past 3.
     */
    public void onPlayerKill(class_3222 killer) {
        PlayerData data = getPlayerData(killer);
        if (data.level < 3) {
            data.level++;
        }
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2487 playersNbt = new class_2487();
        players.forEach((uuid, data) -> {
            class_2487 entry = new class_2487();
            entry.method_10569("level", data.level);
            entry.method_10582("effectType", data.effectType.name());
            playersNbt.method_10566(uuid.toString(), entry);
        });
        nbt.method_10566("players", playersNbt);
        return nbt;
    }

    private static PlayerEffectData createFromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        PlayerEffectData state = new PlayerEffectData();
        class_2487 playersNbt = nbt.method_10562("players");
        for (String key : playersNbt.method_10541()) {
            class_2487 entry = playersNbt.method_10562(key);
            PlayerData data = new PlayerData();
            data.level = entry.method_10550("level");
            data.effectType = EffectType.valueOf(entry.method_10558("effectType"));
            state.players.put(UUID.fromString(key), data);
        }
        return state;
    }

    public static class PlayerData {
        public int level;
        public EffectType effectType;

        public PlayerData() {
        }
    }

    /**
     * Each type names a pair: the first effect for positive levels, the second for negative ones.
     */
    public enum EffectType {
        STRENGTH,
        SPEED,
        RESISTANCE,
        HASTE,
        REGENERATION;

        public static EffectType getRandomEffect() {
            EffectType[] types = values();
            return types[ThreadLocalRandom.current().nextInt(types.length)];
        }
    }
}
