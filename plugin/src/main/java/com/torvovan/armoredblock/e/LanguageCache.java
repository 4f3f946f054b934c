/*
 * Fills a static map of language strings from the file named by Path_Language, loading it twice
 * through FileLoader, once by path and once by File. Values from the second, File-based load win
 * on any shared key.
 */
package com.torvovan.armoredblock.e;

import com.torvovan.armoredblock.system.FileLoader;
import com.torvovan.armoredblock.system.LanguageText;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class LanguageCache {
	
	private static final HashMap<String, String> languageCache = new HashMap<String, String>();
	
	public static final HashMap<String, String> getLanguageCache() {
		return languageCache;	
	}
	
	public static final void setup() {
		String path = LanguageText.getText("Path_Language");

		File file = FileLoader.getFile(path);
		
		// When no file exists at that path, the resource is saved there first so that both loads
		// have something to read.
		if (!file.exists()) {
			FileLoader.saveResource(path);
		}
		
		FileConfiguration custom_file = FileLoader.loadConfiguration(file);
		FileConfiguration default_file = FileLoader.loadConfiguration(path);
		
		for (String key : default_file.getKeys(false)) {
			languageCache.put(key, default_file.getString(key));
			}
		
		for (String key : custom_file.getKeys(false)){
			languageCache.put(key, custom_file.getString(key));
		}
	}
}
