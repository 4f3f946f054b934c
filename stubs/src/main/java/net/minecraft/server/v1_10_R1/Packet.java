// Stand-in for the v1_10_R1 server internals (net.minecraft.server.v1_10_R1.Packet): what a connection is sent.
package net.minecraft.server.v1_10_R1;

public interface Packet {
}
