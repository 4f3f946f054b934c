/*
 * Loads command definitions (id, permission, aliases) from the plugin's command file into a map
 * and looks them up by id, ignoring case. The constructor runs setup at once. Each later setup
 * call clears the map before reading the file again, so a reload replaces every entry instead of
 * merging.
 */
package com.torvovan.armoredblock.config;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.DataManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;
import com.torvovan.armoredblock.module.base.ListenerModule;

import core.praya.agarthalib.builder.command.CommandBuild;
import core.praya.agarthalib.utility.FileUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class CommandRegistry extends ListenerModule {

	private final HashMap<String, CommandBuild> commands;

	public CommandRegistry(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		this.commands = new HashMap<String, CommandBuild>();
		
		this.setup();
	}

	/**
	 * Both this and getCommands return live views of the map, so a later setup changes what
	 * callers already hold.
	 */
	public final Collection<String> getIds() {

		return this.commands.keySet();
	}

	public final Collection<CommandBuild> getCommands() {

		return this.commands.values();
	}

	public final CommandBuild getCommand(String id) {

		if (id != null) {

			// The linear scan lets "ADMIN" find an entry stored as "admin". If two ids differ only
			// in case, HashMap order decides which one is returned.
			for (String key : this.getIds()) {

				if (key.equalsIgnoreCase(id)) {

					return this.commands.get(key);
				}

			}

		}

		return null;
	}

	public final void setup() {

		this.reset();
		this.loadConfig();

	}

	private final void reset() {

		this.commands.clear();
	}

	private final void loadConfig() {

		final PluginManager pluginManager = this.plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();

		final String path = dataManager.getPath("Path_File_Command");
		final FileConfiguration config = FileUtil.getFileConfigurationResource(plugin, path);

		for (String key : config.getKeys(false)) {

			// Only the top-level section named Command, in any case, is read, and each of its
			// child keys becomes a command id.
			if (key.equalsIgnoreCase("Command")) {

				final ConfigurationSection idSection = config.getConfigurationSection(key);

				for (String id : idSection.getKeys(false)) {

					final ConfigurationSection mainDataSection = idSection.getConfigurationSection(id);

					List<String> aliases = new ArrayList<String>();
					// Permission stays null when the entry has no Permission key. The aliases list
					// stays empty when Aliases is absent or is neither a string nor a list.
					String permission = null;

					for (String mainData : mainDataSection.getKeys(false)) {

						if (mainData.equalsIgnoreCase("Permission")) {

							permission = mainDataSection.getString(mainData);

						} else if (mainData.equalsIgnoreCase("Aliases")) {

							// Aliases may be one string or a list: "ab" gives [ab], while [ab,
							// armor] adds both.
							if (mainDataSection.isString(mainData)) {

								aliases.add(mainDataSection.getString(mainData));

							} else if (mainDataSection.isList(mainData)) {

								aliases.addAll(mainDataSection.getStringList(mainData));

							}
						}
					}

					final CommandBuild build = new CommandBuild(id, permission, aliases);

					this.commands.put(id, build);
				}
			}
		}
	}
}
