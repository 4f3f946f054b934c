package com.torvovan.armoredblock.system;

import core.praya.agarthalib.utility.WorldUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;

public class ExplosionEffect {
	
	/**
	 * The loaded worlds of the names; unknown names are left out.
	 */
	public static final List<World> toWorldList(List<String> names) {
		List<World> worlds = new ArrayList<World>();
		for (String name : names) {
			World world = WorldUtil.getWorld(name);
			if (world != null) {
				worlds.add(world);
			}
		}
		return worlds;
	}
}
