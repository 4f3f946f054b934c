// Stand-in for the Bukkit API (org.bukkit.plugin.ServicesManager): only the members called.
package org.bukkit.plugin;

public interface ServicesManager {

	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

	void unregisterAll(Plugin plugin);

	/** The provider of the highest priority, or null. */
	<T> T load(Class<T> service);

	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
