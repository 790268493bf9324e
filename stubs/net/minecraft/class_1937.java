// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;

    protected class_1937(boolean isClient, class_5321<class_1937> registryKey) {
        this.field_9236 = isClient;
        this.registryKey = registryKey;
    }

    public MinecraftServer method_8503() { return null; }

    public class_5321<class_1937> method_27983() { return registryKey; }

    public abstract boolean method_8649(class_1297 entity);

    /** Every player online hears the sound except the one given, who is the one that made it. */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        for (class_3222 player : method_8503().method_3760().method_14571()) {
            if (player != except) System.out.println("[" + player.method_7334().getName() + " hears] " + sound.method_14833());
        }
    }
}
