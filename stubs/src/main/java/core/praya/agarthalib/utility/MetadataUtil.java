// Stand-in for the AgarthaLib library (core.praya.agarthalib): metadata values and cooldowns stored as expiry times.
package core.praya.agarthalib.utility;

import core.praya.agarthalib.builder.face.Agartha;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

public class MetadataUtil {

	/** A fixed value owned by the library plug-in. */
	public static final MetadataValue createMetadata(Object value) {
		return new FixedMetadataValue(owner(), value);
	}

	public static final boolean hasMetadata(Metadatable holder, String key) {
		return holder.hasMetadata(key);
	}

	/** The first value stored under the key, or null. */
	public static final MetadataValue getMetadata(Metadatable holder, String key) {
		final List<MetadataValue> values = holder.getMetadata(key);
		return values.isEmpty() ? null : values.get(0);
	}

	/** Removes the key for every plug-in that set it. */
	public static final void removeMetadata(Metadatable holder, String key) {
		for (MetadataValue value : new ArrayList<MetadataValue>(holder.getMetadata(key))) {
			holder.removeMetadata(key, value.getOwningPlugin());
		}
	}

	/** Stores the expiry time now + cooldown (ms) under the key. */
	public static final void setCooldown(Metadatable holder, String key, long cooldown) {
		holder.setMetadata(key, createMetadata(System.currentTimeMillis() + cooldown));
	}

	/** True while the stored expiry time is still ahead. */
	public static final boolean isCooldown(Metadatable holder, String key) {
		return holder.hasMetadata(key) && System.currentTimeMillis() < getMetadata(holder, key).asLong();
	}

	/** True once the stored expiry time has passed (false when nothing is stored). */
	public static final boolean isExpired(Metadatable holder, String key) {
		return holder.hasMetadata(key) && System.currentTimeMillis() >= getMetadata(holder, key).asLong();
	}

	/** The AgarthaLib plug-in; without it on the server, the first plug-in that uses the library. */
	private static Plugin owner() {
		final Plugin library = Bukkit.getPluginManager().getPlugin("AgarthaLib");
		if (library != null) {
			return library;
		}
		for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (plugin instanceof Agartha) {
				return plugin;
			}
		}
		throw new IllegalStateException("No AgarthaLib plug-in to own metadata");
	}
}
