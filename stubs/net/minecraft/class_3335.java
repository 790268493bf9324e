// Stand-in for Minecraft's BannedPlayerList.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.File;

public class class_3335 extends class_3331<GameProfile, class_3336> {
    public class_3335(File file) { super(file); }
}
