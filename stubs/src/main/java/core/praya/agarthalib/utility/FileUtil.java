// Stand-in for the AgarthaLib library (core.praya.agarthalib): files of a plug-in's data folder and its bundled resources.
package core.praya.agarthalib.utility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileUtil {

	/** The file at that path inside the plug-in's data folder. */
	public static final File getFile(Plugin plugin, String path) {
		return new File(plugin.getDataFolder(), path);
	}

	/** The YAML of that file (empty when it is missing). */
	public static final FileConfiguration getFileConfiguration(File file) {
		return YamlConfiguration.loadConfiguration(file);
	}

	/** The YAML of the bundled resource at that path (empty when there is none). */
	public static final FileConfiguration getFileConfigurationResource(Plugin plugin, String path) {
		try (InputStream stream = plugin.getResource(path)) {
			if (stream == null) {
				return new YamlConfiguration();
			}
			return YamlConfiguration.loadConfiguration(new InputStreamReader(stream, StandardCharsets.UTF_8));
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	/** Copies the bundled resource to the same path in the data folder, unless a file is there. */
	public static final void saveResource(Plugin plugin, String path) {
		final File file = getFile(plugin, path);
		try (InputStream stream = plugin.getResource(path)) {
			if (stream == null) {
				throw new IllegalArgumentException("No bundled resource " + path + " in " + plugin.getName());
			}
			if (!file.exists()) {
				file.getAbsoluteFile().getParentFile().mkdirs();
				Files.copy(stream, file.toPath());
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + file, e);
		}
	}

	/** Moves source to target (replacing it), creating target's folders; errors are ignored. */
	public static final void moveFileSilent(File source, File target) {
		try {
			target.getAbsoluteFile().getParentFile().mkdirs();
			Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException | RuntimeException e) {
			// silent by design
		}
	}
}
