/*
 * Flattens every string or string-list value in Resources/data.yml into DataBuild entries keyed by
 * path, with case-insensitive lookup. The constructor loads at once, and setup clears the map
 * before each reload.
 */
package com.torvovan.armoredblock.config;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ScheduleModule;

import core.praya.agarthalib.builder.main.DataBuild;
import core.praya.agarthalib.utility.FileUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class DataRegistry extends ScheduleModule {

	private final HashMap<String, DataBuild> dataMap;

	public DataRegistry(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		this.dataMap = new HashMap<String, DataBuild>();
		
		this.setup();
	}

	public final Collection<String> getIds() {

		return this.dataMap.keySet();
	}

	public final Collection<DataBuild> getDatas() {

		return this.dataMap.values();
	}

	public final DataBuild getData(String id) {

		if (id != null) {

			for (String key : this.getIds()) {

				if (key.equalsIgnoreCase(id)) {

					return this.dataMap.get(key);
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

		this.dataMap.clear();
	}

	private final void loadConfig() {

		final String path = "Resources/data.yml";
		final FileConfiguration config = FileUtil.getFileConfigurationResource(plugin, path);

		// getKeys(true) walks nested paths too. Keys that name a section are neither string nor
		// list, so they are skipped.
		for (String key : config.getKeys(true)) {

			// Dots become underscores, so Message.Reload is stored as Message_Reload. A literal
			// key Message_Reload would share that id, and whichever is read later replaces the
			// other.
			final String id = key.replace(".", "_");

			if (config.isString(key)) {

				String text = config.getString(key);

				List<String> texts = new ArrayList<String>();

				// A single string is wrapped in a one-element list, so every entry holds a list.
				texts.add(text);

				DataBuild build = new DataBuild(id, texts);

				this.dataMap.put(id, build);

			} else if (config.isList(key)) {

				List<String> texts = config.getStringList(key);
				DataBuild build = new DataBuild(id, texts);

				this.dataMap.put(id, build);
			}

		}

	}

}
