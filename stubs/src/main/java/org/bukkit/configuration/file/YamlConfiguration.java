// Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfiguration): YAML through snakeyaml, key order kept.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Represent;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

	private final Yaml yaml;

	public YamlConfiguration() {
		DumperOptions options = new DumperOptions();
		options.setIndent(2);
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Uses SafeConstructor and a representer that knows only ConfigurationSection. Bukkit's
		// own constructor and representer differ on one point. There, a map with a "==" key is
		// loaded as a ConfigurationSerializable and written back as its map. Here it loads as a
		// plain section.
		this.yaml = new Yaml(new SafeConstructor(), new SectionRepresenter(), options);
	}

	@Override
	public String saveToString() {
		String dump = this.yaml.dump(getValues(false));
		// No header goes ahead of the dump, unlike Bukkit, which puts the header of the
		// configuration's options first.
		return dump.equals("{}\n") ? "" : dump;
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		if (contents == null) {
			throw new IllegalArgumentException("Contents cannot be null");
		}
		Object input;
		try {
			input = this.yaml.load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		if (input == null) {
			return;
		}
		if (!(input instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a Map.");
		}
		convertMapsToSections((Map<?, ?>) input, this);
	}

	private static void convertMapsToSections(Map<?, ?> input, ConfigurationSection section) {
		for (Map.Entry<?, ?> entry : input.entrySet()) {
			String key = String.valueOf(entry.getKey());
			Object value = entry.getValue();
			if (value instanceof Map) {
				convertMapsToSections((Map<?, ?>) value, section.createSection(key));
			} else {
				section.set(key, value);
			}
		}
	}

	/** An empty configuration when the file is missing or unreadable (then reported), like the real one. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException ex) {
			// an absent file reads as empty
		} catch (IOException ex) {
			log("Cannot load " + file, ex);
		} catch (InvalidConfigurationException ex) {
			log("Cannot load " + file, ex);
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(reader);
		} catch (IOException ex) {
			log("Cannot load configuration from stream", ex);
		} catch (InvalidConfigurationException ex) {
			log("Cannot load configuration from stream", ex);
		}
		return config;
	}

	private static void log(String message, Exception ex) {
		if (Bukkit.getServer() != null) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, message, ex);
		} else {
			System.err.println(message + ": " + ex);
		}
	}

	/** Writes sections as plain maps. */
	private static final class SectionRepresenter extends Representer {

		SectionRepresenter() {
			this.multiRepresenters.put(ConfigurationSection.class, new Represent() {
				@Override
				public Node representData(Object data) {
					return representMapping(Tag.MAP, ((ConfigurationSection) data).getValues(false), DumperOptions.FlowStyle.AUTO);
				}
			});
		}
	}
}
