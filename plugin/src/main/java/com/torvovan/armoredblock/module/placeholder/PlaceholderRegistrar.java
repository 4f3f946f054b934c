/*
 * Registers one wildcard placeholder with the be.maximvdw PlaceholderAPI and answers it through
 * the plugin's PlaceholderManager. register needs that manager to exist already. The replacer
 * strips the prefix and passes the remaining suffix and the event's player to it.
 */
package com.torvovan.armoredblock.module.placeholder;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.PlaceholderManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;

public class PlaceholderRegistrar {

	private final ArmoredBlockPlugin plugin;
	private final String placeholder;

	public PlaceholderRegistrar(ArmoredBlockPlugin plugin, String placeholder) {
		this.plugin = plugin;
		this.placeholder = placeholder;
	}

	public final String getPlaceholder() {

		return this.placeholder;
	}

	public final void register() {

		final PluginManager pluginManager = this.plugin.getPluginManager();
		// The manager is captured once here, so replacements keep using this instance even if the
		// plugin's manager is later replaced.
		final PlaceholderManager placeholderManager = pluginManager.getPlaceholderManager();
		// A prefix of ab is registered as ab_*, the wildcard form covering ab_armor and similar
		// names.
		final String identifier = this.getPlaceholder() + "_*";

		PlaceholderAPI.registerPlaceholder(this.plugin, identifier, new PlaceholderReplacer() {

			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent event) {
				
				String rawText = event.getPlaceholder();
				
				// split takes a regex; for "ab_armor" the suffix "armor" lands at index 1. The limit
				// keeps the whole suffix there, even an empty one.
				String[] parts = rawText.split(PlaceholderRegistrar.this.getPlaceholder() + "_", 2);
				
				String suffix = parts[1];
				
				// The player comes from each replace event, so one registration serves every
				// player.
				return placeholderManager.getPlaceholderValue(event.getPlayer(), suffix);
			}
			
		});

	}

}
