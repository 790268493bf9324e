// Stand-in for Minecraft's BannedPlayerEntry.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.Date;

public class class_3336 extends class_3309<GameProfile> {
    public class_3336(GameProfile profile, Date created, String source, Date expiry, String reason) {
        super(profile, created, source, expiry, reason);
    }
}
