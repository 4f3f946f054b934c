// Stand-in for the Bukkit API (org.bukkit.plugin.PluginDescriptionFile): what plugin.yml says; only the members called.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public final class PluginDescriptionFile {

	private String name;
	private String main;
	private String version;
	private String description;
	private String website;
	private List<String> authors = new ArrayList<String>();
	private List<String> depend = new ArrayList<String>();
	private Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

	public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
		this(new InputStreamReader(stream, StandardCharsets.UTF_8));
	}

	public PluginDescriptionFile(Reader reader) throws InvalidDescriptionException {
		Object loaded;
		try {
			loaded = new Yaml(new SafeConstructor()).load(reader);
		} catch (YAMLException e) {
			throw new InvalidDescriptionException(e, "plugin.yml is not valid YAML");
		}
		if (!(loaded instanceof Map)) {
			throw new InvalidDescriptionException("plugin.yml is not a map");
		}
		loadMap((Map<?, ?>) loaded);
	}

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		// The name is kept as given here; the real constructor replaces spaces with underscores,
		// as loadMap does.
		this.name = pluginName;
		this.version = pluginVersion;
		this.main = mainClass;
	}

	@SuppressWarnings("unchecked")
	private void loadMap(Map<?, ?> map) throws InvalidDescriptionException {
		this.name = required(map, "name");
		if (!this.name.matches("^[A-Za-z0-9 _.-]+$")) {
			throw new InvalidDescriptionException("name '" + this.name + "' contains invalid characters.");
		}
		this.name = this.name.replace(' ', '_');
		this.main = required(map, "main");
		if (this.main.startsWith("org.bukkit.")) {
			throw new InvalidDescriptionException("main may not be within the org.bukkit namespace");
		}
		this.version = required(map, "version");
		this.description = map.get("description") == null ? null : map.get("description").toString();
		this.website = map.get("website") == null ? null : map.get("website").toString();
		if (map.get("author") != null) {
			this.authors.add(map.get("author").toString());
		}
		// list() also accepts a single scalar, where the real parser throws
		// InvalidDescriptionException for authors or depend that are not a list; depend names keep
		// their spaces here, while the real one turns them into underscores.
		this.authors.addAll(list(map.get("authors")));
		this.depend = list(map.get("depend"));
		// Commands that are not a map are ignored here, where the real parser throws
		// InvalidDescriptionException.
		if (map.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) map.get("commands")).entrySet()) {
				Map<String, Object> command = new LinkedHashMap<String, Object>();
				if (entry.getValue() instanceof Map) {
					for (Map.Entry<?, ?> field : ((Map<?, ?>) entry.getValue()).entrySet()) {
						command.put(field.getKey().toString(), field.getValue());
					}
				}
				this.commands.put(entry.getKey().toString(), command);
			}
		}
	}

	private static String required(Map<?, ?> map, String key) throws InvalidDescriptionException {
		Object value = map.get(key);
		if (value == null) {
			throw new InvalidDescriptionException(key + " is not defined");
		}
		return value.toString();
	}

	private static List<String> list(Object value) {
		List<String> result = new ArrayList<String>();
		if (value instanceof Iterable) {
			for (Object element : (Iterable<?>) value) {
				result.add(element.toString());
			}
		} else if (value != null) {
			result.add(value.toString());
		}
		return result;
	}

	public String getName() {
		return this.name;
	}

	public String getVersion() {
		return this.version;
	}

	public String getMain() {
		return this.main;
	}

	public String getDescription() {
		return this.description;
	}

	public String getWebsite() {
		return this.website;
	}

	public List<String> getAuthors() {
		return Collections.unmodifiableList(this.authors);
	}

	public List<String> getDepend() {
		return Collections.unmodifiableList(this.depend);
	}

	/** Command name to its fields (description, usage, aliases, permission, permission-message). */
	public Map<String, Map<String, Object>> getCommands() {
		return Collections.unmodifiableMap(this.commands);
	}

	public String getFullName() {
		return this.name + " v" + this.version;
	}
}
