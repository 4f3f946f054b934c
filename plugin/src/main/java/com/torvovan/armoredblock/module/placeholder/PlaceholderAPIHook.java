/*
 * Bridges PlaceholderAPI requests under one prefix to the plugin's PlaceholderManager. hook
 * registers this object under that prefix and returns the registration result. Each request then
 * passes the player and identifier straight to the manager.
 */
package com.torvovan.armoredblock.module.placeholder;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.PlaceholderManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderHook;

import org.bukkit.entity.Player;

public class PlaceholderAPIHook extends PlaceholderHook {

	private final ArmoredBlockPlugin plugin;
	private final String placeholder;

	public PlaceholderAPIHook(ArmoredBlockPlugin plugin, String placeholder) {
		this.plugin = plugin;
		this.placeholder = placeholder;
	}

	public final String getPlaceholder() {

		return this.placeholder;
	}

	public final boolean hook() {

		return PlaceholderAPI.registerPlaceholderHook(this.placeholder, this);
	}

	@Override
	public String onPlaceholderRequest(Player player, String identifier) {

		// The manager is fetched on every request, so whichever PlaceholderManager the plugin
		// holds at that moment answers.
		final PluginManager pluginManager = this.plugin.getPluginManager();
		final PlaceholderManager placeholderManager = pluginManager.getPlaceholderManager();

		return placeholderManager.getPlaceholderValue(player, identifier);
	}

}
