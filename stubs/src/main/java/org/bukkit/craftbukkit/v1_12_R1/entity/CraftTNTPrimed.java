// Stand-in for CraftBukkit's primed TNT (org.bukkit.craftbukkit.v1_12_R1.entity.CraftTNTPrimed): the entity of an
// explosion started from the console.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.TNTPrimed;

public class CraftTNTPrimed extends CraftEntity implements TNTPrimed {

	public CraftTNTPrimed(Location location) {
		super("Primed TNT", UUID.randomUUID(), location);
	}
}
