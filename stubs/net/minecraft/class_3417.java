// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

/**
 * Unlike the game's sound events, these are never registered.
 */
public class class_3417 {
    public static final class_3414 field_14709 = class_3414.method_47908(class_2960.method_60656("entity.player.levelup"));
    public static final class_3414 field_20613 = class_3414.method_47908(class_2960.method_60656("entity.generic.drink"));
    public static final class_3414 field_15119 = class_3414.method_47908(class_2960.method_60656("block.enchantment_table.use"));
}
