// Stand-in for the v1_8_R2 server internals (net.minecraft.server.v1_8_R2.Packet): what a connection is sent.
package net.minecraft.server.v1_8_R2;

public interface Packet {
}
