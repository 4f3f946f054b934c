// Stand-in for the Bukkit API (org.bukkit.metadata.MetadataValueAdapter): the as* conversions of a metadata value.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;
import org.bukkit.util.NumberConversions;

public abstract class MetadataValueAdapter implements MetadataValue {

	/**
	 * A strong reference here; the real adapter holds the plug-in weakly, so its getOwningPlugin()
	 * may return null.
	 */
	private final Plugin owningPlugin;

	protected MetadataValueAdapter(Plugin owningPlugin) {
		if (owningPlugin == null) {
			throw new IllegalArgumentException("owningPlugin cannot be null");
		}
		this.owningPlugin = owningPlugin;
	}

	@Override
	public Plugin getOwningPlugin() {
		return this.owningPlugin;
	}

	@Override
	public int asInt() {
		return NumberConversions.toInt(value());
	}

	@Override
	public float asFloat() {
		return NumberConversions.toFloat(value());
	}

	@Override
	public double asDouble() {
		return NumberConversions.toDouble(value());
	}

	@Override
	public long asLong() {
		return NumberConversions.toLong(value());
	}

	@Override
	public short asShort() {
		return NumberConversions.toShort(value());
	}

	@Override
	public byte asByte() {
		return NumberConversions.toByte(value());
	}

	@Override
	public boolean asBoolean() {
		Object value = value();
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue() != 0;
		}
		if (value instanceof String) {
			return Boolean.parseBoolean((String) value);
		}
		return value != null;
	}

	@Override
	public String asString() {
		Object value = value();
		return value == null ? "" : value.toString();
	}
}
