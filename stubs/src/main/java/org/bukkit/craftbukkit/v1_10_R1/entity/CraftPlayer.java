// Stand-in for CraftBukkit v1_10_R1 (org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer): the host's player with a v1_10_R1 handle.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

public class CraftPlayer extends org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer {

	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name) {
		super(name);
	}

	public EntityPlayer getHandle() {
		return this.handle;
	}
}
