// Stand-in for Minecraft's LootPoolEntry.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_79 {
    /** Adds what this entry generates. */
    public abstract void method_433(Consumer<class_1799> lootConsumer, class_47 context);

    public abstract static class class_80<T extends class_80<T>> {
        public abstract class_79 method_419();
    }
}
