// Stand-in for Minecraft's SetCountLootFunction: sets the stack's count.
package net.minecraft;

public class class_141 extends class_120 {
    private final class_5658 countRange;

    private class_141(class_5658 countRange) { this.countRange = countRange; }

    public static class_120.class_121<?> method_621(class_5658 countRange) {
        return new Builder(countRange);
    }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        stack.method_7939(countRange.method_366(context));
        return stack;
    }

    private static final class Builder extends class_120.class_121<Builder> {
        private final class_5658 countRange;

        private Builder(class_5658 countRange) { this.countRange = countRange; }

        @Override
        public class_117 method_515() { return new class_141(countRange); }
    }
}
