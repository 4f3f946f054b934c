/*
 * Builds the plugin's info record from its description file and constructs each manager in a fixed
 * order. It then hooks every declared dependency and runs the remaining setup steps. The fields
 * stay null until initialize runs, so every getter returns null before that call, and calling
 * initialize again replaces every manager with a new instance.
 */
package com.torvovan.armoredblock.manager.plugin;

import com.torvovan.armoredblock.e.CommandCache;
import com.torvovan.armoredblock.e.MetricsLoader;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.model.MessageConfig;
import com.torvovan.armoredblock.model.PluginInfo;
import com.torvovan.armoredblock.model.VersionInfo;
import com.torvovan.armoredblock.module.base.ServiceModule;

import core.praya.agarthalib.enums.main.Dependency;

import java.util.HashMap;
import java.util.List;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Holds the plugin managers. They are created by initialize, data first, because the later
 * constructors read their paths through the data manager.
 */
public class PluginManager extends ServiceModule {
	
	private DataManager dataManager;
	private LanguageManager languageManager;
	private CommandManager commandManager;
	private DependencyManager dependencyManager;
	private HookManager hookManager;
	private InventoryManager inventoryManager;
	private PlaceholderManager placeholderManager;
	private ServiceManager serviceManager;
	private PluginInfo pluginInformation;
	
	public PluginManager(ArmoredBlockPlugin plugin) {
		super(plugin);
	}
	
	public final void initialize() {
		
		final PluginDescriptionFile description = this.plugin.getDescription();
		final List<String> authors = description.getAuthors();
		// An empty author list gives a null author instead of letting get(0) throw.
		final String author = authors.isEmpty() ? null : authors.get(0);
		final HashMap<String, VersionInfo> typeProperties = new HashMap<String, VersionInfo>();
		
		// The version map holds one entry, keyed by this plugin's type string.
		typeProperties.put(this.plugin.getPluginType(), new VersionInfo(description.getVersion()));
		
		this.pluginInformation = new PluginInfo(true, description.getName(), null, author, description.getWebsite(), authors, typeProperties, new HashMap<String, MessageConfig>());
		this.dataManager = new DataManager(this.plugin);
		this.languageManager = new LanguageManager(this.plugin);
		this.commandManager = new CommandManager(this.plugin);
		this.dependencyManager = new DependencyManager(this.plugin);
		this.hookManager = new HookManager(this.plugin);
		this.inventoryManager = new InventoryManager(this.plugin);
		this.placeholderManager = new PlaceholderManager(this.plugin);
		this.serviceManager = new ServiceManager(this.plugin);
		
		CommandCache.setup();
		
		// This loop reads dependencyManager and hookManager, so it has to stay after their
		// constructor calls; each dependency name of every Dependency type is passed to
		// hookPlugin.
		for (Dependency type : Dependency.values()) {
			for (String dependency : this.dependencyManager.getDependencies(type)) {
				this.hookManager.hookPlugin(dependency);
			}
		}
		
		// Written fully qualified because the imported HookManager from this package is a
		// different class with the same simple name.
		com.torvovan.armoredblock.e.HookManager.setup();
		MetricsLoader.setup();
	}
	
	public final PluginInfo getPluginInformation() {
		return this.pluginInformation;
	}
	
	public final DataManager getDataManager() {
		return this.dataManager;
	}
	
	public final LanguageManager getLanguageManager() {
		return this.languageManager;
	}
	
	public final CommandManager getCommandManager() {
		return this.commandManager;
	}
	
	public final DependencyManager getDependencyManager() {
		return this.dependencyManager;
	}
	
	public final HookManager getHookManager() {
		return this.hookManager;
	}
	
	public final InventoryManager getInventoryManager() {
		return this.inventoryManager;
	}
	
	public final PlaceholderManager getPlaceholderManager() {
		return this.placeholderManager;
	}
}
