// Stand-in for Minecraft's ClientConnection; there is no network here.
package net.minecraft;

public class class_2535 {
}
