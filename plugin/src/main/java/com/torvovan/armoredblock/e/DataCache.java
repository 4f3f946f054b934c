/*
 * Copies each top-level key of data.yml into a static map of string values; setup fills it, and
 * getDataCache hands out that same map, not a copy.
 */
package com.torvovan.armoredblock.e;

import com.torvovan.armoredblock.system.FileLoader;

import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class DataCache {
	
	private static final HashMap<String, String> dataCache = new HashMap<String, String>();
	
	public static final HashMap<String, String> getDataCache() {
		return dataCache;
	}
	
	public static final void setup() {
		String path = "data.yml";
		FileConfiguration file = FileLoader.loadConfiguration(path);
		for (String key : file.getKeys(false)) {
			dataCache.put(key, file.getString(key));
			}
		}
	}
