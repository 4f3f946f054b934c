/*
 * Reaches the running plugin instance by its class through Bukkit and reads its identity. Name,
 * type, version and developers come from the plugin object, while author and company come from the
 * PluginInfo held by its plugin manager.
 */
package com.torvovan.armoredblock.system;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.model.PluginInfo;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginHelper {
	
	public static final ArmoredBlockPlugin getPlugin() {
		// JavaPlugin.getPlugin finds the loaded instance by its class, so no static field has to
		// be filled in when the plugin enables.
		return JavaPlugin.getPlugin(ArmoredBlockPlugin.class);
	}
	
	public static final PluginInfo getPluginInformation() {
		return getPlugin().getPluginManager().getPluginInformation();
	}
	
	public static final String getPluginName() {
		return getPlugin().getPluginName();
	}
	
	public static final String getType() {
		return getPlugin().getPluginType();
	}
	
	public static final String getVersion() {
		return getPlugin().getPluginVersion();
	}
	
	public static final String getAuthor() {
		return getPluginInformation().getAuthor();
	}
	
	public static final String getCompany() {
		return getPluginInformation().getCompany();
	}
	
	/**
	 * The first developer, or null when there is none.
	 */
	public static final String getDeveloper() {
		// The developer list is read twice, once for the check and once for the first entry.
		return getDevelopers().isEmpty() ? null : getDevelopers().get(0);
	}
	
	public static final List<String> getDevelopers() {
		return getPlugin().getPluginDevelopers();
	}
}
