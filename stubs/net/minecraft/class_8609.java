// Stand-in for Minecraft's ServerCommonNetworkHandler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_8609 {
    protected final MinecraftServer server;

    /**
     * Drops connection and client data.
     */
    public class_8609(MinecraftServer server, class_2535 connection, class_8792 clientData) { this.server = server; }

    public abstract void method_52396(class_2561 reason);
}
