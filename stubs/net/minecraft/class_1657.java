// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1656 abilities = new class_1656();

    /**
     * Position and yaw are ignored here, while the game places the player at them.
     */
    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world);
        this.gameProfile = gameProfile;
        method_5826(gameProfile.getId());
    }

    public class_1656 method_31549() { return abilities; }

    public GameProfile method_7334() { return gameProfile; }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(gameProfile.getName()); }

    public abstract void method_7353(class_2561 message, boolean overlay);
}
