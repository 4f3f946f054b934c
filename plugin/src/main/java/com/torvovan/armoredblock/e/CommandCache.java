/*
 * Loads the YAML file named by the language text Path_Command into a static map from each
 * top-level key to a list of strings, so setup must run before getCommandCache is read.
 */
package com.torvovan.armoredblock.e;

import com.torvovan.armoredblock.system.FileLoader;
import com.torvovan.armoredblock.system.LanguageText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class CommandCache {
	
	private static final HashMap<String, List<String>> commandCache = new HashMap<String, List<String>>();
	
	public static final HashMap<String, List<String>> getCommandCache() {
		return commandCache;
	}
	
	public static final void setup() {
		String path = LanguageText.getText("Path_Command");
		FileConfiguration yaml = FileLoader.loadConfiguration(path);
		
		for (String key : yaml.getKeys(false)) {
			// A single string is wrapped in a one-element list, and keys holding neither a string
			// nor a list are skipped.
			if (yaml.isString(key)) {
				List<String> list = new ArrayList<String>();
				
				list.add(yaml.getString(key));
				commandCache.put(key, list);
			} else if (yaml.isList(key)){
				commandCache.put(key, yaml.getStringList(key));
			}
		}
	}
	

}
