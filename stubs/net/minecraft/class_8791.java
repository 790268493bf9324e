// Stand-in for Minecraft's SyncedClientOptions (network/packet/c2s/common/SyncedClientOptions); no client settings here.
package net.minecraft;

public record class_8791() {
}
