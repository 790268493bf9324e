// Stand-in for Minecraft's SetCountLootFunction.
package net.minecraft;

public class class_141 extends class_120 {
    private final class_5658 countRange;

    private class_141(class_5658 countRange) { this.countRange = countRange; }

    public static class_120.class_121 method_621(class_5658 countRange) { return builder(countRange); }

    private static class_120.class_121 builder(class_5658 countRange) { return new class_120.class_121(() -> new class_141(countRange)); }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        stack.method_7939(countRange.method_366(context));
        return stack;
    }
}
