/*
 * Reports whether a world is in the configured set of blocked worlds, using that collection's
 * contains check.
 */
package com.torvovan.armoredblock.system.data;

import com.torvovan.armoredblock.e.PluginConfig;

import org.bukkit.World;

public class WorldFilter {
	
	public static final boolean isWorldBlocked(World world) {
		return PluginConfig.getBlockedWorlds().contains(world);
	}
	
}
