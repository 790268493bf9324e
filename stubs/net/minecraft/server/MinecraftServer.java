// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3312;
import net.minecraft.class_3324;

/**
 * Holds the overworld, player list, user cache and command manager, and queues executed tasks
 * until the tick method drains them.
 */
public class MinecraftServer implements class_2165, Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_3312 userCache = new class_3312();
    private final class_3218 overworld;
    private final class_2170 commandManager;

    public MinecraftServer(File worldDirectory) {
        this.overworld = new class_3218(this, new class_26(new File(worldDirectory, "data")));
        this.commandManager = new class_2170(class_2170.class_5364.field_25421, null);
    }

    public class_3324 method_3760() { return playerManager; }

    public class_3312 method_3793() { return userCache; }

    public class_2170 method_3734() { return commandManager; }

    public class_3218 method_30002() { return overworld; }

    public class_2168 method_3739() {
        return new class_2168(this, null, null, overworld, 4, "Server", class_2561.method_43470("Server"), this, null);
    }

    public int method_3835(GameProfile profile) { return playerManager.method_14569(profile) ? 4 : 0; }

    @Override
    public void method_43496(class_2561 message) { System.out.println("[console] " + message.getString()); }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** One tick: the queued tasks, then END_SERVER_TICK. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        // Unlike Minecraft, this stub ticks no worlds and fires no START_SERVER_TICK.
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
