// Stand-in for Minecraft's Vec2f; rotations are not simulated here.
package net.minecraft;

public class class_241 {
}
