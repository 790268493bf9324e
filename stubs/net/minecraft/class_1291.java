// Stand-in for Minecraft's StatusEffect.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1291 {
    private final Map<class_6880<class_1320>, class_1322> attributeModifiers = new HashMap<>();

    /**
     * Category and color are dropped here; Minecraft's StatusEffect stores both.
     */
    protected class_1291(class_4081 category, int color) {
    }

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }
}
