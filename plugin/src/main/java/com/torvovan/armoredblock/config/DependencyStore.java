/*
 * Loads the Hard_Dependency and Soft_Dependency string lists from the command file into a map
 * keyed by dependency type, once at construction, and answers lookups from that map. setup is
 * public and clears the map before reading, so it can be called again to reload.
 */
package com.torvovan.armoredblock.config;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.DataManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;
import com.torvovan.armoredblock.module.base.ScheduleModule;

import core.praya.agarthalib.enums.main.Dependency;
import core.praya.agarthalib.utility.FileUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * The Hard_Dependency and Soft_Dependency lists of the command file, by dependency type.
 */
public class DependencyStore extends ScheduleModule {
	
	private final HashMap<Dependency, List<String>> dependencies;
	
	public DependencyStore(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		this.dependencies = new HashMap<Dependency, List<String>>();
		this.setup();
	}
	
	public final Collection<String> getDependencies(Dependency type) {
		// A type with no entry or only an empty list gives a new empty list, so callers never get
		// null; a non-empty list is returned as stored.
		return this.hasDependency(type) ? this.dependencies.get(type) : new ArrayList<String>();
	}
	
	public final boolean hasDependency(Dependency type) {
		// An empty list counts the same as a missing entry.
		return this.dependencies.containsKey(type) && !this.dependencies.get(type).isEmpty();
	}
	
	public final boolean hasDependencies() {
		// Stops at the first type that has a non-empty list.
		for (Dependency type : Dependency.values()) {
			if (this.hasDependency(type)) {
				return true;
			}
		}
		return false;
	}
	
	public final void setup() {
		// Cleared first so a reload drops entries left from the previous read.
		this.dependencies.clear();
		
		final PluginManager pluginManager = this.plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();
		final String path = dataManager.getPath("Path_File_Command");
		final FileConfiguration config = FileUtil.getFileConfigurationResource(plugin, path);
		
		// getStringList gives an empty list when the key is absent, which hasDependency then
		// treats as no dependency.
		this.dependencies.put(Dependency.HARD_DEPENDENCY, config.getStringList("Hard_Dependency"));
		this.dependencies.put(Dependency.SOFT_DEPENDENCY, config.getStringList("Soft_Dependency"));
	}
}
