// Stand-in for Minecraft's Vec3d; positions are not simulated here.
package net.minecraft;

public class class_243 {
}
