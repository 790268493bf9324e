// Stand-in for Minecraft's ConnectedClientData; nothing is negotiated here.
package net.minecraft;

public record class_8792() {
}
