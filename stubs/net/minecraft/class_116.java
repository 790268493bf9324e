// Stand-in for Minecraft's LootFunctionConsumingBuilder.
package net.minecraft;

import java.util.List;

public interface class_116<T extends class_116<T>> {
    /** The functions applied so far; the stand-in's builders keep them here. */
    List<class_117> functions();

    @SuppressWarnings("unchecked")
    default T method_511(class_117.class_118 function) {
        functions().add(function.method_515());
        return (T) this;
    }
}
