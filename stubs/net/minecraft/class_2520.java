// Stand-in for Minecraft's NbtElement (nbt/NbtElement).
package net.minecraft;

public interface class_2520 {
}
