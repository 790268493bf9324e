// Stand-in for Minecraft's LootPool.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;
    private final class_5658 rolls;

    private class_55(List<class_79> entries, List<class_5341> conditions, class_5658 rolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.rolls = rolls;
    }

    public static class_56 method_347() { return new class_56(); }

    public void method_341(Consumer<class_1799> lootConsumer, class_47 context) {
        for (class_5341 condition : conditions) if (!condition.test(context)) return;
        for (int i = rolls.method_366(context); i > 0 && !entries.isEmpty(); i--) {
            // Picks an entry uniformly, unlike the game's pool, which weighs each entry by its
            // weight and quality and skips those whose conditions fail.
            entries.get(context.method_294().method_43048(entries.size())).method_433(lootConsumer, context);
        }
    }

    public static class class_56 implements class_192<class_56> {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0F);

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        @Override
        public List<class_5341> conditions() { return conditions; }

        public class_55 method_355() { return new class_55(List.copyOf(entries), List.copyOf(conditions), rolls); }
    }
}
