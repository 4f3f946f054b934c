// Stand-in for the v1_9_R1 server internals (net.minecraft.server.v1_9_R1.Packet): what a connection is sent.
package net.minecraft.server.v1_9_R1;

public interface Packet {
}
