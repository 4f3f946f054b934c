package com.torvovan.armoredblock.system;

public class Language {
	
	/**
	 * Text of the language key in the configured locale.
	 */
	public static final String getText(String key) {
		return PluginHelper.getPlugin().getPluginManager().getLanguageManager().getText(key);
	}
	
	public static final String getPrefix() {
		return getText("Prefix");
	}
}
