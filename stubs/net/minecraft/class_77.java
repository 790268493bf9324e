// Stand-in for Minecraft's ItemEntry.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_117> functions) {
        super(functions);
        this.item = item;
    }

    public static class_85.class_86<?> method_411(class_1935 item) { return builder(item.method_8389()); }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static class_85.class_86<?> builder(class_1792 item) { return new class_85.class_86(functions -> new class_77(item, (List<class_117>) functions)); }

    @Override
    public void method_433(Consumer<class_1799> lootConsumer, class_47 context) {
        class_1799 stack = new class_1799(item, 1);
        for (class_117 function : functions) stack = function.apply(stack, context);
        lootConsumer.accept(stack);
    }
}
