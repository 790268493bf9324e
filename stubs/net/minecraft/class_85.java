// Stand-in for Minecraft's LeafEntry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class class_85 extends class_79 {
    protected final List<class_117> functions;

    protected class_85(List<class_117> functions) { this.functions = functions; }

    /**
     * Takes no weight or quality, which the game's entry builder does.
     */
    public static class class_86<T extends class_86<T>> extends class_79.class_80<T> implements class_116<T> {
        private final List<class_117> functions = new ArrayList<>();
        private final Function<List<class_117>, class_79> entry;

        protected class_86(Function<List<class_117>, class_79> entry) { this.entry = entry; }

        @Override
        public List<class_117> functions() { return functions; }

        @Override
        public class_79 method_419() { return entry.apply(List.copyOf(functions)); }
    }
}
