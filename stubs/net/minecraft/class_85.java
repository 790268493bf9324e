// Stand-in for Minecraft's LeafEntry: an entry that generates stacks, passed through its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_85 extends class_79 {
    protected final List<class_117> functions;

    protected class_85(List<class_117> functions) { this.functions = functions; }

    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> implements class_116<T> {
        protected final List<class_117> functions = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public T method_511(class_117.class_118 function) {
            functions.add(function.method_515());
            return (T) this;
        }
    }
}
