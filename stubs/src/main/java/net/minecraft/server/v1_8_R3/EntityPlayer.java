// Stand-in for the v1_8_R3 server internals (net.minecraft.server.v1_8_R3.EntityPlayer): the player handle holding its connection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public final PlayerConnection playerConnection = new PlayerConnection();
}
