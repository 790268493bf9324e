// Stand-in for Minecraft's CommandRegistryAccess; no registry lookups are needed here.
package net.minecraft;

public interface class_7157 {
}
