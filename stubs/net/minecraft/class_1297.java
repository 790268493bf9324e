// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568, class_1275, class_2165 {
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;

    protected class_1297(class_1937 world) { this.world = world; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    public class_1937 method_37908() { return world; }

    public int method_5691() { return 0; }

    public boolean method_5687(int level) { return method_5691() >= level; }

    @Override
    public UUID method_5667() { return uuid; }

    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public class_2168 method_5671() {
        // Position and rotation are passed as null, where Minecraft fills them from the entity. A
        // world that is not a class_3218 also throws on this cast; Minecraft passes null instead.
        return new class_2168(this, null, null, (class_3218) world, method_5691(), method_5477().getString(), method_5477(), method_5682(), this);
    }

    /** Drops one of the item yOffset blocks above the entity. */
    public class_1542 method_5870(class_1935 item, int yOffset) {
        class_1542 drop = new class_1542(world, x, y + yOffset, z, new class_1799(item, 1));
        drop.method_6981(this);
        world.method_8649(drop);
        return drop;
    }

    @Override
    public void method_43496(class_2561 message) {
    }
}
