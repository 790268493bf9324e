// Stand-in for Minecraft's SimpleRegistry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
    }

    class_6880.class_6883<T> add(class_2960 id, T value) {
        // A repeated id or value overwrites here; the game rejects duplicates.
        byId.put(id, value);
        ids.put(value, id);
        return new class_6880.class_6883<>(value);
    }

    @Override
    public T method_10223(class_2960 id) { return byId.get(id); }

    @Override
    public class_2960 method_10221(T value) { return ids.get(value); }
}
