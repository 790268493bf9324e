// Stand-in for Minecraft's ConditionalLootFunction.
package net.minecraft;

import java.util.function.Supplier;

public abstract class class_120 implements class_117 {
    /**
     * This builder keeps no loot conditions, unlike the real one.
     */
    public static class class_121 implements class_117.class_118 {
        private final Supplier<class_117> function;

        protected class_121(Supplier<class_117> function) { this.function = function; }

        @Override
        public class_117 method_515() { return function.get(); }
    }
}
