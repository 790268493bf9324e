package org.tordaNor.tordanorEffectionate.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;
import org.tordaNor.tordanorEffectionate.data.PlayerEffectData;

/**
 * Turns a player's stored level into status effects. Only the effects of the five pairs are
 * touched; anything else the player has stays.
 */
public class EffectManager {

    /**
     * Removes every pair's effects, then gives the pair of the player's type: a positive level the
     * first effect at amplifier level - 1, a negative level the second at -level - 1, level 0
     * nothing. Effects last for ever.
     */
    public static void applyPlayerEffects(class_3222 player, PlayerEffectData data) {
        PlayerEffectData.PlayerData playerData = data.getPlayerData(player);

        for (PlayerEffectData.EffectType type : PlayerEffectData.EffectType.values()) {
            for (class_6880<class_1291> effect : getEffectPair(type)) {
                player.method_6016(effect);
            }
        }

        class_6880<class_1291>[] pair = getEffectPair(playerData.effectType);
        if (playerData.level > 0) {
            player.method_6092(new class_1293(pair[0], class_1293.field_42106, playerData.level - 1));
        } else if (playerData.level < 0) {
            player.method_6092(new class_1293(pair[1], class_1293.field_42106, -playerData.level - 1));
        }
    }

    public static void onPlayerLevelChange(class_3222 player, PlayerEffectData data, int oldLevel, int newLevel) {
        TordanorEffectionate.LOGGER.info("Player {} effect level changed from {} to {}",
                player.method_5477().getString(), oldLevel, newLevel);
        applyPlayerEffects(player, data);
    }

    @SuppressWarnings("unchecked")
    private static class_6880<class_1291>[] getEffectPair(PlayerEffectData.EffectType type) {
        return switch (type) {
            case STRENGTH -> new class_6880[]{class_1294.field_5910, class_1294.field_5911};
            case SPEED -> new class_6880[]{class_1294.field_5904, class_1294.field_5909};
            case RESISTANCE -> new class_6880[]{class_1294.field_5907, ModEffects.VULNERABILITY};
            case HASTE -> new class_6880[]{class_1294.field_5917, class_1294.field_5901};
            case REGENERATION -> new class_6880[]{class_1294.field_5924, class_1294.field_5903};
        };
    }
}
