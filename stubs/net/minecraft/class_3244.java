// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3244 extends class_8609 implements class_5629 {
    public class_3222 field_14140;

    public class_3244(MinecraftServer server, class_2535 connection, class_3222 player, class_8792 clientData) {
        super(server, connection, clientData);
        this.field_14140 = player;
        player.field_13987 = this;
    }

    @Override
    public class_3222 method_32311() { return field_14140; }

    @Override
    public void method_52396(class_2561 reason) {
        // Prints and removes the player directly; the game sends a disconnect packet and closes
        // the connection.
        System.out.println("[" + field_14140.method_7334().getName() + " kicked] " + reason.getString());
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, server);
        server.method_3760().method_14611(field_14140);
    }
}
