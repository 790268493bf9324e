// Stand-in for Minecraft's UniformLootNumberProvider.
package net.minecraft;

/**
 * Unlike the game, neither draw returns min when max is not above it.
 */
public record class_5662(class_5658 min, class_5658 max) implements class_5658 {
    public static class_5662 method_32462(float min, float max) { return new class_5662(class_44.method_32448(min), class_44.method_32448(max)); }

    @Override
    public float method_32454(class_47 context) {
        float low = min.method_32454(context);
        return low + context.method_294().method_43057() * (max.method_32454(context) - low);
    }

    @Override
    public int method_366(class_47 context) {
        int low = min.method_366(context);
        return low + context.method_294().method_43048(max.method_366(context) - low + 1);
    }
}
