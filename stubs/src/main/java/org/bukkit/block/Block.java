// Stand-in for the Bukkit API (org.bukkit.block.Block): a view of one world position; only the members called.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Block extends Metadatable {

	Material getType();

	void setType(Material type);

	byte getData();

	void setData(byte data);

	Block getRelative(int modX, int modY, int modZ);

	World getWorld();

	int getX();

	int getY();

	int getZ();

	Location getLocation();
}
