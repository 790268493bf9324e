// Stand-in for Minecraft's LootTable.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.loot.v2.FabricLootTableBuilder;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = pools; }

    public static class_53 method_324() { return new class_53(); }

    /**
     * Passes each stack on as made; the game's table also splits stacks over their maximum size.
     */
    public void method_328(class_47 context, Consumer<class_1799> lootConsumer) {
        for (class_55 pool : pools) pool.method_341(lootConsumer, context);
    }

    public static class class_53 implements FabricLootTableBuilder {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 poolBuilder) { return pool(poolBuilder.method_355()); }

        @Override
        public class_53 pool(class_55 pool) {
            pools.add(pool);
            return this;
        }

        public class_52 method_338() { return new class_52(List.copyOf(pools)); }
    }
}
