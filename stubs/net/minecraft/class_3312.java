// Stand-in for Minecraft's UserCache.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public class class_3312 {
    private final Map<String, GameProfile> byName = new HashMap<>();

    public void method_14508(GameProfile profile) { byName.put(profile.getName().toLowerCase(Locale.ROOT), profile); }

    /**
     * Only names added this run are found; no remote lookup.
     */
    public Optional<GameProfile> method_14515(String name) { return Optional.ofNullable(byName.get(name.toLowerCase(Locale.ROOT))); }
}
