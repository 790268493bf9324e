// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974;
    public class_3244 field_13987;
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, class_8791 clientOptions) {
        super(world, new class_2338(0, 64, 0), 0.0F, profile);
        this.server = server;
        this.field_13974 = new class_3225(this);
        // A fixed spot, not the world spawn the game uses.
        method_5814(0.5, 64.0, 0.5);
    }

    @Override
    public MinecraftServer method_5682() { return server; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override
    public int method_5691() { return server.method_3835(method_7334()); }

    public boolean method_7336(class_1934 gameMode) { return field_13974.method_30118(gameMode); }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // Prints instead of sending a packet to the client.
        System.out.println("[" + method_7334().getName() + (overlay ? " action bar] " : "] ") + message.getString());
    }

    @Override
    public void method_43496(class_2561 message) { method_7353(message, false); }
}
