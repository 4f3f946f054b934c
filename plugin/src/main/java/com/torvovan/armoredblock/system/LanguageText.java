package com.torvovan.armoredblock.system;

public class LanguageText {
	
	/**
	 * Value stored under the data key, or an empty text when the key is missing.
	 */
	public static final String getText(String key) {
		return PluginHelper.getPlugin().getPluginManager().getDataManager().getPath(key);
	}
}
