// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPluginLoader): creates, enables and disables Java plug-ins.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

	private final Server server;

	public JavaPluginLoader(Server server) {
		this.server = server;
	}

	/** Creates the plug-in from its main class, initialised (server, description, data folder) inside its constructor. */
	public JavaPlugin createPlugin(Class<? extends JavaPlugin> mainClass, PluginDescriptionFile description, File dataFolder)
			throws ReflectiveOperationException {
		JavaPlugin.PENDING.set(new Object[] { this.server, description, dataFolder });
		try {
			JavaPlugin plugin = mainClass.getDeclaredConstructor().newInstance();
			if (plugin.getDescription() == null) {
				plugin.init(this.server, description, dataFolder);
			}
			return plugin;
		} finally {
			JavaPlugin.PENDING.remove();
		}
	}

	/**
	 * Unlike Bukkit, which rejects a non-JavaPlugin outright and fires an enable or disable event,
	 * this method and disablePlugin log a failed cast as an error and fire no event.
	 */
	public void enablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(true);
			} catch (Throwable ex) {
				this.server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName()
						+ " (Is it up to date?)", ex);
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable ex) {
				this.server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName()
						+ " (Is it up to date?)", ex);
			}
		}
	}
}
