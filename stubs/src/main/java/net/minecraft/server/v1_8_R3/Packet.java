// Stand-in for the v1_8_R3 server internals (net.minecraft.server.v1_8_R3.Packet): what a connection is sent.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
