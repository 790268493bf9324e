// Stand-in for Minecraft's LootConditionConsumingBuilder.
package net.minecraft;

import java.util.List;

public interface class_192<T extends class_192<T>> {
    /** The conditions added so far; the stand-in's builders keep them here. */
    List<class_5341> conditions();

    @SuppressWarnings("unchecked")
    default T method_840(class_5341.class_210 condition) {
        conditions().add(condition.build());
        return (T) this;
    }
}
