// Stand-in for Minecraft's SyncedClientOptions; no client settings here.
package net.minecraft;

public record class_8791() {
}
