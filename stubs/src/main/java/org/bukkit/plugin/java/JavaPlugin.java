// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPlugin): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.CodeSource;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginBase;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLogger;

public abstract class JavaPlugin extends PluginBase {

	/** Set by the loader around the constructor call, so a plug-in is initialised inside its constructor like the real one. */
	static final ThreadLocal<Object[]> PENDING = new ThreadLocal<Object[]>();

	private boolean isEnabled = false;
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader classLoader;
	private File configFile;
	private FileConfiguration newConfig;
	private Logger logger;

	public JavaPlugin() {
		Object[] pending = PENDING.get();
		// Without pending values the plug-in stays uninitialised, with a null server, description
		// and logger; the real constructor throws IllegalStateException unless its plug-in class
		// loader loaded it.
		if (pending != null) {
			init((Server) pending[0], (PluginDescriptionFile) pending[1], (File) pending[2]);
		}
	}

	final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.classLoader = getClass().getClassLoader();
		this.configFile = new File(dataFolder, "config.yml");
		this.logger = new PluginLogger(this);
	}

	@Override
	public final File getDataFolder() {
		return this.dataFolder;
	}

	@Override
	public final Server getServer() {
		return this.server;
	}

	@Override
	public final boolean isEnabled() {
		return this.isEnabled;
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return this.description;
	}

	@Override
	public final Logger getLogger() {
		return this.logger;
	}

	protected final ClassLoader getClassLoader() {
		return this.classLoader;
	}

	/** config.yml of the data folder, with the bundled config.yml as defaults. */
	@Override
	public FileConfiguration getConfig() {
		if (this.newConfig == null) {
			reloadConfig();
		}
		return this.newConfig;
	}

	@Override
	public void reloadConfig() {
		this.newConfig = YamlConfiguration.loadConfiguration(this.configFile);
		InputStream defConfigStream = getResource("config.yml");
		if (defConfigStream != null) {
			this.newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream, StandardCharsets.UTF_8)));
		}
	}

	@Override
	public void saveDefaultConfig() {
		if (!this.configFile.exists()) {
			saveResource("config.yml", false);
		}
	}

	/** Copies a resource of the plug-in's classpath into the data folder (kept when present unless replace). */
	@Override
	public void saveResource(String resourcePath, boolean replace) {
		if (resourcePath == null || resourcePath.equals("")) {
			throw new IllegalArgumentException("ResourcePath cannot be null or empty");
		}
		resourcePath = resourcePath.replace('\\', '/');
		InputStream in = getResource(resourcePath);
		if (in == null) {
			throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + getName());
		}
		File outFile = new File(this.dataFolder, resourcePath);
		File outDir = outFile.getParentFile();
		if (!outDir.exists()) {
			outDir.mkdirs();
		}
		try {
			if (!outFile.exists() || replace) {
				OutputStream out = new FileOutputStream(outFile);
				try {
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				} finally {
					out.close();
				}
			} else {
				this.logger.log(Level.WARNING, "Could not save " + outFile.getName() + " to " + outFile + " because "
						+ outFile.getName() + " already exists.");
			}
			in.close();
		} catch (IOException ex) {
			this.logger.log(Level.SEVERE, "Could not save " + outFile.getName() + " to " + outFile, ex);
		}
	}

	/** A resource of the plug-in's classpath, or null. */
	@Override
	public InputStream getResource(String filename) {
		if (filename == null) {
			throw new IllegalArgumentException("Filename cannot be null");
		}
		try {
			URL url = this.classLoader.getResource(filename);
			if (url == null) {
				return null;
			}
			URLConnection connection = url.openConnection();
			connection.setUseCaches(false);
			return connection.getInputStream();
		} catch (IOException ex) {
			return null;
		}
	}

	/** A command of this plug-in's plugin.yml, by name or alias; null otherwise. */
	public PluginCommand getCommand(String name) {
		// This lower-cases with the default locale; the real one uses Locale.ENGLISH, so results
		// can differ under a locale such as Turkish.
		String alias = name.toLowerCase();
		PluginCommand command = getServer().getPluginCommand(alias);
		if (command == null || command.getPlugin() != this) {
			command = getServer().getPluginCommand(this.description.getName().toLowerCase() + ":" + alias);
		}
		return command != null && command.getPlugin() == this ? command : null;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return null;
	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onDisable() {
	}

	@Override
	public void onEnable() {
	}

	protected final void setEnabled(boolean enabled) {
		if (this.isEnabled != enabled) {
			this.isEnabled = enabled;
			if (this.isEnabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public String toString() {
		return this.description.getFullName();
	}

	/** The loaded plug-in of that main class. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// This returns the first registered plug-in that is an instance of the class, so
		// JavaPlugin itself matches any plug-in; the real method reads the plug-in from the
		// class's plug-in class loader and throws IllegalArgumentException for other loaders.
		for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) {
			if (clazz.isInstance(plugin)) {
				return clazz.cast(plugin);
			}
		}
		throw new IllegalStateException("Cannot get plugin for " + clazz + " from a static initializer");
	}

	/** The loaded plug-in of that class, else the first one whose classes come from the same place (jar or folder). */
	public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
		Plugin[] plugins = Bukkit.getServer().getPluginManager().getPlugins();
		for (Plugin plugin : plugins) {
			if (clazz.isInstance(plugin)) {
				return (JavaPlugin) plugin;
			}
		}
		// The real method instead takes the plug-in of the class's plug-in class loader, with no
		// code-source comparison.
		CodeSource source = clazz.getProtectionDomain().getCodeSource();
		for (Plugin plugin : plugins) {
			CodeSource pluginSource = plugin.getClass().getProtectionDomain().getCodeSource();
			if (source != null && pluginSource != null && String.valueOf(source.getLocation()).equals(String.valueOf(pluginSource.getLocation()))) {
				return (JavaPlugin) plugin;
			}
		}
		throw new IllegalArgumentException(clazz + " is not provided by a loaded plug-in");
	}
}
