// Stand-in for the Bukkit API (org.bukkit.configuration.MemorySection): dotted paths over ordered maps, with the real
// type rules (getInt/getDouble convert any number, getString any value, wrong types give the default).
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.util.NumberConversions;

public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final Configuration root;
	private final ConfigurationSection parent;
	private final String path;
	private final String fullPath;

	/** For the root (a Configuration) only. */
	protected MemorySection() {
		if (!(this instanceof Configuration)) {
			throw new IllegalStateException("Cannot construct a root MemorySection when not a Configuration");
		}
		this.path = "";
		this.fullPath = "";
		this.parent = null;
		this.root = (Configuration) this;
	}

	protected MemorySection(ConfigurationSection parent, String path) {
		this.path = path;
		this.parent = parent;
		this.root = parent.getRoot();
		this.fullPath = createPath(parent, path);
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		// Keys of the defaults are never merged in here, unlike Bukkit, which adds them first when
		// options().copyDefaults() is on; getValues likewise leaves them out.
		Set<String> result = new LinkedHashSet<String>();
		mapChildrenKeys(result, this, deep, this);
		return result;
	}

	@Override
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		mapChildrenValues(result, this, deep, this);
		return result;
	}

	@Override
	public boolean contains(String path) {
		return get(path) != null;
	}

	@Override
	public boolean isSet(String path) {
		// There is no copyDefaults check here; Bukkit answers with contains(path) when that option
		// is on, so a path found only in the defaults counts as set there but not here.
		return get(path, null) != null;
	}

	@Override
	public String getName() {
		return this.path;
	}

	@Override
	public Configuration getRoot() {
		return this.root;
	}

	@Override
	public Object get(String path) {
		return get(path, getDefault(path));
	}

	@Override
	public Object get(String path, Object def) {
		if (path == null) {
			throw new IllegalArgumentException("Path cannot be null");
		}
		if (path.length() == 0) {
			return this;
		}
		int i1 = -1;
		int i2;
		ConfigurationSection section = this;
		// Paths always split on '.', with no configurable separator such as Bukkit's
		// options().pathSeparator(); set and createSection split the same way.
		while ((i1 = path.indexOf('.', i2 = i1 + 1)) != -1) {
			section = section.getConfigurationSection(path.substring(i2, i1));
			if (section == null) {
				return def;
			}
		}
		String key = path.substring(i2);
		if (section == this) {
			Object result = this.map.get(key);
			return result == null ? def : result;
		}
		return section.get(key, def);
	}

	@Override
	public void set(String path, Object value) {
		if (path == null || path.isEmpty()) {
			throw new IllegalArgumentException("Cannot set to an empty path");
		}
		int i1 = -1;
		int i2;
		ConfigurationSection section = this;
		while ((i1 = path.indexOf('.', i2 = i1 + 1)) != -1) {
			String node = path.substring(i2, i1);
			ConfigurationSection subSection = section.getConfigurationSection(node);
			if (subSection == null) {
				if (value == null) {
					return;
				}
				section = section.createSection(node);
			} else {
				section = subSection;
			}
		}
		String key = path.substring(i2);
		if (section == this) {
			if (value == null) {
				this.map.remove(key);
			} else {
				this.map.put(key, value);
			}
		} else {
			section.set(key, value);
		}
	}

	@Override
	public ConfigurationSection createSection(String path) {
		if (path == null || path.isEmpty()) {
			throw new IllegalArgumentException("Cannot create section at empty path");
		}
		int i1 = -1;
		int i2;
		ConfigurationSection section = this;
		while ((i1 = path.indexOf('.', i2 = i1 + 1)) != -1) {
			String node = path.substring(i2, i1);
			ConfigurationSection subSection = section.getConfigurationSection(node);
			section = subSection == null ? section.createSection(node) : subSection;
		}
		String key = path.substring(i2);
		if (section == this) {
			ConfigurationSection result = new MemorySection(this, key);
			this.map.put(key, result);
			return result;
		}
		return section.createSection(key);
	}

	@Override
	public String getString(String path) {
		Object def = getDefault(path);
		return getString(path, def != null ? def.toString() : null);
	}

	@Override
	public String getString(String path, String def) {
		Object val = get(path, def);
		return val != null ? val.toString() : def;
	}

	@Override
	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	@Override
	public int getInt(String path) {
		Object def = getDefault(path);
		return getInt(path, def instanceof Number ? NumberConversions.toInt(def) : 0);
	}

	@Override
	public int getInt(String path, int def) {
		Object val = get(path, def);
		return val instanceof Number ? NumberConversions.toInt(val) : def;
	}

	@Override
	public boolean getBoolean(String path) {
		Object def = getDefault(path);
		return getBoolean(path, def instanceof Boolean ? (Boolean) def : false);
	}

	@Override
	public boolean getBoolean(String path, boolean def) {
		Object val = get(path, def);
		return val instanceof Boolean ? (Boolean) val : def;
	}

	@Override
	public double getDouble(String path) {
		Object def = getDefault(path);
		return getDouble(path, def instanceof Number ? NumberConversions.toDouble(def) : 0);
	}

	@Override
	public double getDouble(String path, double def) {
		Object val = get(path, def);
		return val instanceof Number ? NumberConversions.toDouble(val) : def;
	}

	@Override
	public long getLong(String path) {
		Object def = getDefault(path);
		return getLong(path, def instanceof Number ? NumberConversions.toLong(def) : 0);
	}

	@Override
	public long getLong(String path, long def) {
		Object val = get(path, def);
		return val instanceof Number ? NumberConversions.toLong(val) : def;
	}

	@Override
	public List<?> getList(String path) {
		Object def = getDefault(path);
		return getList(path, def instanceof List ? (List<?>) def : null);
	}

	@Override
	public List<?> getList(String path, List<?> def) {
		Object val = get(path, def);
		return (List<?>) (val instanceof List ? val : def);
	}

	@Override
	public boolean isList(String path) {
		return get(path) instanceof List;
	}

	/** Strings and primitive wrappers of the list, as text; empty when there is no list. */
	@Override
	public List<String> getStringList(String path) {
		List<?> list = getList(path);
		List<String> result = new ArrayList<String>();
		if (list == null) {
			return result;
		}
		for (Object object : list) {
			// Any Number is kept, so BigInteger or BigDecimal entries become text too; Bukkit
			// keeps only the primitive wrapper types.
			if (object instanceof String || object instanceof Number || object instanceof Boolean || object instanceof Character) {
				result.add(String.valueOf(object));
			}
		}
		return result;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object val = get(path, null);
		if (val != null) {
			return val instanceof ConfigurationSection ? (ConfigurationSection) val : null;
		}
		val = get(path, getDefault(path));
		return val instanceof ConfigurationSection ? createSection(path) : null;
	}

	@Override
	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	protected Object getDefault(String path) {
		Configuration defaults = this.root == null ? null : this.root.getDefaults();
		return defaults == null ? null : defaults.get(createPath(this, path));
	}

	private static void mapChildrenKeys(Set<String> output, MemorySection section, boolean deep, MemorySection base) {
		for (Map.Entry<String, Object> entry : section.map.entrySet()) {
			output.add(createPath(section, entry.getKey(), base));
			if (deep && entry.getValue() instanceof MemorySection) {
				mapChildrenKeys(output, (MemorySection) entry.getValue(), true, base);
			}
		}
	}

	private static void mapChildrenValues(Map<String, Object> output, MemorySection section, boolean deep, MemorySection base) {
		for (Map.Entry<String, Object> entry : section.map.entrySet()) {
			output.put(createPath(section, entry.getKey(), base), entry.getValue());
			if (deep && entry.getValue() instanceof MemorySection) {
				mapChildrenValues(output, (MemorySection) entry.getValue(), true, base);
			}
		}
	}

	/** The path of key below section, relative to relativeTo (null: to the root). */
	public static String createPath(ConfigurationSection section, String key, ConfigurationSection relativeTo) {
		// A null section gives just the key here; Bukkit throws IllegalArgumentException for it.
		StringBuilder builder = new StringBuilder();
		for (ConfigurationSection parent = section; parent != null && parent != relativeTo; parent = parent instanceof MemorySection ? ((MemorySection) parent).parent : null) {
			if (builder.length() > 0) {
				builder.insert(0, '.');
			}
			builder.insert(0, parent.getName());
		}
		if (key != null && key.length() > 0) {
			if (builder.length() > 0) {
				builder.append('.');
			}
			builder.append(key);
		}
		return builder.toString();
	}

	public static String createPath(ConfigurationSection section, String key) {
		return createPath(section, key, section == null ? null : section.getRoot());
	}

	@Override
	public String toString() {
		// Bukkit's text also names the root's class; this one shows only the full path.
		return getClass().getSimpleName() + "[path='" + this.fullPath + "']";
	}
}
