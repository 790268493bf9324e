// Stand-in for Minecraft's DataFixTypes.
package net.minecraft;

public enum class_4284 {
}
