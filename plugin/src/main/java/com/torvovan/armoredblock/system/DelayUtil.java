/*
 * Thin wrappers over the library's MetadataUtil for storing, reading and removing metadata values
 * on Bukkit objects, and for cooldowns kept under a key on such an object.
 */
package com.torvovan.armoredblock.system;

import core.praya.agarthalib.utility.MetadataUtil;

import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;

public class DelayUtil {
	
	public static final MetadataValue createMetadataValue(Object value) {
		return MetadataUtil.createMetadata(value);
	}
	
	public static final MetadataValue getMetadataValue(Metadatable object, String key) {
		return MetadataUtil.getMetadata(object, key);
	}
	
	public static final void removeMetadata(Metadatable object, String key) {
		MetadataUtil.removeMetadata(object, key);
	}
	
	public static final boolean hasCooldown(Metadatable object, String key) {
		return MetadataUtil.isCooldown(object, key);
	}
	
	/**
	 * The cooldown value is passed on unchanged to MetadataUtil, and hasCooldown with the same
	 * object and key checks it.
	 */
	public static final void setCooldown(Metadatable object, String key, long cooldown) {
		MetadataUtil.setCooldown(object, key, cooldown);
	}
}
