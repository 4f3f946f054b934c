/*
 * Resolves the plugin's files through the library's FileUtil, always passing the loaded plugin
 * instance. It gives paths to files in the plugin folder, reads configurations from a bundled
 * resource or from a file on disk, and copies bundled resources out.
 */
package com.torvovan.armoredblock.system;

import core.praya.agarthalib.utility.FileUtil;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public class FileLoader {
	
	public static final File getFile(String path) {
		return FileUtil.getFile(PluginHelper.getPlugin(), path);
	}
	
	/**
	 * The bundled resource at the path.
	 */
	public static final FileConfiguration loadConfiguration(String path) {
		return FileUtil.getFileConfigurationResource(PluginHelper.getPlugin(), path);
	}
	
	/**
	 * This is the same call as getFileConfiguration; the String overload reads the bundled
	 * resource, while this one reads the given file.
	 */
	public static final FileConfiguration loadConfiguration(File file) {
		return FileUtil.getFileConfiguration(file);
	}
	
	public static final FileConfiguration getFileConfiguration(File file) {
		return FileUtil.getFileConfiguration(file);
	}
	
	public static final void saveResource(String path) {
		FileUtil.saveResource(PluginHelper.getPlugin(), path);
	}
	
	/**
	 * Writes the bundled file of the path into the plugin folder.
	 */
	public static final void createFile(String path) {
		saveResource(path);
	}
}
