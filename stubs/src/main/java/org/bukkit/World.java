// Stand-in for the Bukkit API (org.bukkit.World): a named world of blocks; only the members called.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	List<Player> getPlayers();

	Location getSpawnLocation();

	/** 256, like the real 1.12 worlds. */
	int getMaxHeight();
}
