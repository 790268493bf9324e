// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_2165 output;
    private final class_243 position;
    private final class_241 rotation;
    private final class_3218 world;
    private final int level;
    private final String name;
    private final class_2561 displayName;
    private final MinecraftServer server;
    private final class_1297 entity;

    public class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level, String name,
                      class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this.output = output;
        this.position = pos;
        this.rotation = rot;
        this.world = world;
        this.level = level;
        this.name = name;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
    }

    public class_2168 method_9206(int level) {
        return new class_2168(output, position, rotation, world, level, name, displayName, server, entity);
    }

    @Override
    public boolean method_9259(int level) { return this.level >= level; }

    public class_1297 method_9228() { return entity; }

    public class_3222 method_44023() { return entity instanceof class_3222 player ? player : null; }

    public MinecraftServer method_9211() { return server; }

    /** Sends feedback to the source; broadcastToOps also shows it to the other operators online. */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        class_2561 feedback = feedbackSupplier.get();
        output.method_43496(feedback);
        if (!broadcastToOps) return;
        for (class_3222 op : server.method_3760().method_14571()) {
            // The game checks the sendCommandFeedback gamerule and operator status and sends a
            // translated grey italic admin message with the display name; here a level-2 check and
            // the plain name stand in.
            if (op != entity && op.method_5687(2)) op.method_7353(class_2561.method_43470("§7§o[" + name + ": " + feedback.getString() + "]"), false);
        }
    }

    public void method_9213(class_2561 message) {
        System.out.println("[" + (entity == null ? "console" : name) + " error] " + message.getString());
    }
}
