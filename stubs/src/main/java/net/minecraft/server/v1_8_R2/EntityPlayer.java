// Stand-in for the v1_8_R2 server internals (net.minecraft.server.v1_8_R2.EntityPlayer): the player handle holding its connection.
package net.minecraft.server.v1_8_R2;

public class EntityPlayer {

	public final PlayerConnection playerConnection = new PlayerConnection();
}
