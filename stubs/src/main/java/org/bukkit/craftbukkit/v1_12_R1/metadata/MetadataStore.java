// Stand-in for CraftBukkit's metadata stores (org.bukkit.craftbukkit.v1_12_R1.metadata): per key, one value per
// owning plug-in.
package org.bukkit.craftbukkit.v1_12_R1.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

public class MetadataStore implements Metadatable {

	private final Map<String, List<MetadataValue>> values = new LinkedHashMap<String, List<MetadataValue>>();

	@Override
	public void setMetadata(String key, MetadataValue newValue) {
		if (newValue == null || newValue.getOwningPlugin() == null) {
			throw new IllegalArgumentException("Value and its owning plugin cannot be null");
		}
		List<MetadataValue> list = this.values.get(key);
		if (list == null) {
			list = new ArrayList<MetadataValue>();
			this.values.put(key, list);
		}
		for (Iterator<MetadataValue> it = list.iterator(); it.hasNext();) {
			if (it.next().getOwningPlugin().equals(newValue.getOwningPlugin())) {
				it.remove();
			}
		}
		// Setting a key again moves that plug-in's value to the end of the list. CraftBukkit keeps
		// one value per plug-in in a hash map, so its getMetadata order is not fixed.
		list.add(newValue);
	}

	@Override
	public List<MetadataValue> getMetadata(String key) {
		List<MetadataValue> list = this.values.get(key);
		return list == null ? Collections.<MetadataValue>emptyList() : Collections.unmodifiableList(new ArrayList<MetadataValue>(list));
	}

	@Override
	public boolean hasMetadata(String key) {
		return this.values.containsKey(key);
	}

	@Override
	public void removeMetadata(String key, Plugin owningPlugin) {
		if (owningPlugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		List<MetadataValue> list = this.values.get(key);
		if (list == null) {
			return;
		}
		for (Iterator<MetadataValue> it = list.iterator(); it.hasNext();) {
			if (it.next().getOwningPlugin().equals(owningPlugin)) {
				it.remove();
			}
		}
		if (list.isEmpty()) {
			this.values.remove(key);
		}
	}

	/** key=value(Owner) ..., for the console. */
	public String describe() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, List<MetadataValue>> entry : this.values.entrySet()) {
			for (MetadataValue value : entry.getValue()) {
				if (text.length() > 0) {
					text.append(", ");
				}
				text.append(entry.getKey()).append('=').append(value.value()).append(" (").append(value.getOwningPlugin().getName()).append(')');
			}
		}
		return text.length() == 0 ? "none" : text.toString();
	}
}
