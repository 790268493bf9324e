// Stand-in for Minecraft's DataFixTypes; saved data is not upgraded here.
package net.minecraft;

public enum class_4284 {
}
