/*
 * Records each hooked plugin's name with the dependency type the dependency manager reports for
 * it, and looks names up without regard to case. Keys keep the case that was passed to hookPlugin.
 */
package com.torvovan.armoredblock.config;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.DependencyManager;
import com.torvovan.armoredblock.module.base.ScheduleModule;

import core.praya.agarthalib.enums.main.Dependency;

import java.util.HashMap;

import org.bukkit.Bukkit;

/**
 * Name and dependency type of each hooked plugin.
 */
public class HookStore extends ScheduleModule {
	
	private final HashMap<String, Dependency> hooks;
	
	public HookStore(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		this.hooks = new HashMap<String, Dependency>();
	}
	
	public final boolean isHooked(String plugin) {
		// An entry whose stored type is null also reads as not hooked.
		return this.getDependency(plugin) != null;
	}
	
	public final Dependency getDependency(String plugin) {
		// A linear scan, so "worldguard" finds an entry stored as "WorldGuard".
		for (String key : this.hooks.keySet()) {
			if (key.equalsIgnoreCase(plugin)) {
				return this.hooks.get(key);
			}
		}
		return null;
	}
	
	/**
	 * Only a plugin the server has enabled is hooked.
	 */
	public final void hookPlugin(String plugin) {
		if (Bukkit.getPluginManager().isPluginEnabled(plugin)) {
			final DependencyManager dependencyManager = this.plugin.getPluginManager().getDependencyManager();
			
			// Hooking the same name again replaces its earlier type.
			this.hooks.put(plugin, dependencyManager.getDependency(plugin));
		}
	}
}
