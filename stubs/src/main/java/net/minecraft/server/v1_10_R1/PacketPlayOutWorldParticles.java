// Stand-in for the v1_10_R1 server internals (net.minecraft.server.v1_10_R1.PacketPlayOutWorldParticles): holds what the packet carries.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutWorldParticles implements Packet {

	/**
	 * These fields are public here, unlike the server's packet, which keeps them private.
	 */
	public final EnumParticle particle;
	public final boolean longDistance;
	public final float x, y, z, offsetX, offsetY, offsetZ, speed;
	public final int count;
	public final int[] data;

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z,
			float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		this.particle = particle;
		this.longDistance = longDistance;
		this.x = x;
		this.y = y;
		this.z = z;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.speed = speed;
		this.count = count;
		this.data = data;
	}
}
