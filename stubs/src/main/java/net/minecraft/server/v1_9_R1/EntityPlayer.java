// Stand-in for the v1_9_R1 server internals (net.minecraft.server.v1_9_R1.EntityPlayer): the player handle holding its connection.
package net.minecraft.server.v1_9_R1;

public class EntityPlayer {

	public final PlayerConnection playerConnection = new PlayerConnection();
}
