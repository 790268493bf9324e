// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server, class_26 persistentStateManager) {
        super(false, class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld")));
        this.server = server;
        this.persistentStateManager = persistentStateManager;
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    public class_26 method_17983() { return persistentStateManager; }

    /**
     * Always adds the entity, without the chunk or duplicate-UUID checks the game makes.
     */
    @Override
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public Iterable<class_1297> method_27909() { return entities; }
}
