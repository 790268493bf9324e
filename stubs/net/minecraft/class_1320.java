// Stand-in for Minecraft's EntityAttribute (entity/attribute/EntityAttribute).
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;

    protected class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }
}
