// Stand-in for the Bukkit API (org.bukkit.metadata.Metadatable).
package org.bukkit.metadata;

import java.util.List;

import org.bukkit.plugin.Plugin;

public interface Metadatable {

	/** Replaces the value of the same owning plug-in under this key. */
	void setMetadata(String metadataKey, MetadataValue newMetadataValue);

	/** One value per owning plug-in; empty when none. */
	List<MetadataValue> getMetadata(String metadataKey);

	boolean hasMetadata(String metadataKey);

	void removeMetadata(String metadataKey, Plugin owningPlugin);
}
