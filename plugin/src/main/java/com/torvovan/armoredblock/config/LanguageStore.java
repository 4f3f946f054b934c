/*
 * Builds one LanguageBuild per .yml file in the language folder during construction, after copying
 * out any bundled language files the user does not have. getMessage resolves a key through three
 * languages in turn: the exact id, the id's prefix language, then the configured locale.
 */
package com.torvovan.armoredblock.config;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.DataManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;
import com.torvovan.armoredblock.module.base.ScheduleModule;

import core.praya.agarthalib.builder.main.LanguageBuild;
import core.praya.agarthalib.builder.message.MessageBuild;
import core.praya.agarthalib.utility.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Every language file of the language folder, by file name. The user's file is loaded over the
 * bundled one of the same name, so its texts win.
 */
public class LanguageStore extends ScheduleModule {
	
	private final HashMap<String, LanguageBuild> languages;
	
	public LanguageStore(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		this.languages = new HashMap<String, LanguageBuild>();
		this.setup();
	}
	
	public final Collection<String> getIds() {
		// A view of the map's keys, so it reflects a later setup.
		return this.languages.keySet();
	}
	
	public final Collection<LanguageBuild> getLanguages() {
		return this.languages.values();
	}
	
	public final LanguageBuild getLanguage(String id) {
		if (id != null) {
			// Case-insensitive linear scan; a null id skips it and gives null.
			for (String key : this.getIds()) {
				if (key.equalsIgnoreCase(id)) {
					return this.languages.get(key);
				}
			}
		}
		return null;
	}
	
	/**
	 * The language named by the part of the id before "_", so "en_us" gives "en"; else the one of
	 * the configured locale.
	 */
	public final LanguageBuild getDefaultLanguage(String id) {
		// An id without "_" is used whole, so "en" looks up "en" a second time.
		final LanguageBuild language = id != null ? this.getLanguage(id.split("_")[0]) : null;
		return language != null ? language : this.getLanguage(ArmoredBlockConfig.getInstance().getLocale());
	}
	
	public final MessageBuild getMessage(String id, String key) {
		final LanguageBuild language = this.getLanguage(id);
		final LanguageBuild languageDefault = this.getDefaultLanguage(id);
		final LanguageBuild languageLocale = this.getLanguage(ArmoredBlockConfig.getInstance().getLocale());
		
		// The first language that has the key wins; for id "de_de" a missing key falls back to
		// "de", then to the locale language, and null builds are skipped.
		for (LanguageBuild build : new LanguageBuild[] {language, languageDefault, languageLocale}) {
			final MessageBuild message = build != null ? build.getMessage(key) : null;
			
			if (message != null) {
				return message;
			}
		}
		return null;
	}
	
	public final void setup() {
		this.languages.clear();
		
		final PluginManager pluginManager = this.plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();
		final String folder = dataManager.getPath("Path_Folder_Language");
		
		for (String path : dataManager.getListPath("Path_File_Language")) {
			// Only missing files are written, so files the user edited are kept.
			if (!FileUtil.getFile(plugin, path).exists()) {
				FileUtil.saveResource(plugin, path);
			}
		}
		
		// listFiles gives null when the folder is absent or not a directory; the empty array then
		// makes the loop run zero times.
		final File[] files = FileUtil.getFile(plugin, folder).listFiles();
		
		for (File file : files != null ? files : new File[0]) {
			final String name = file.getName();
			
			if (name.endsWith(".yml")) {
				// Drops the ".yml" suffix, so "en.yml" gives the id "en".
				final String id = name.substring(0, name.length() - 4);
				// A new map for each file keeps messages from passing between languages.
				final HashMap<String, MessageBuild> messages = new HashMap<String, MessageBuild>();
				
				this.loadMessages(messages, FileUtil.getFileConfigurationResource(plugin, folder + "/" + name));
				this.loadMessages(messages, FileUtil.getFileConfiguration(file));
				this.languages.put(id, new LanguageBuild(id, messages));
			}
		}
	}
	
	private final void loadMessages(HashMap<String, MessageBuild> messages, FileConfiguration config) {
		// Only top-level keys are read; nested sections, numbers and booleans are neither string
		// nor list and are skipped.
		for (String key : config.getKeys(false)) {
			final List<String> texts = new ArrayList<String>();
			
			if (config.isString(key)) {
				texts.add(config.getString(key));
			} else if (config.isList(key)) {
				texts.addAll(config.getStringList(key));
			} else {
				continue;
			}
			
			// A key read again from the user file replaces the whole bundled message rather than
			// merging its lines.
			messages.put(key, new MessageBuild(texts));
		}
	}
}
