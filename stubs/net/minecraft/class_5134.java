// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
    /**
     * A direct entry that is not registered, unlike the game's.
     */
    public static final class_6880<class_1320> field_23724 = class_6880.method_40223(new class_1320("attribute.name.generic.armor", 0.0));
}
