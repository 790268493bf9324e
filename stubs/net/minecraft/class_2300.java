// Stand-in for Minecraft's EntitySelector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2300 {
    private final String selector;

    public class_2300(String selector) { this.selector = selector; }

    public List<class_3222> method_9813(class_2168 source) {
        List<class_3222> players = source.method_9211().method_3760().method_14571();
        if (selector.equals("@a")) return new ArrayList<>(players);
        // Other selectors such as @p or @r are looked up as names.
        class_3222 player = selector.equals("@s") ? source.method_44023() : source.method_9211().method_3760().method_14566(selector);
        return player == null ? List.of() : List.of(player);
    }
}
