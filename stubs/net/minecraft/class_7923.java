// Stand-in for Minecraft's Registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("item")));
    public static final class_2378<class_1291> field_41174 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("mob_effect")));
}
