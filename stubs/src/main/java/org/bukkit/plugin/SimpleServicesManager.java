// Stand-in for the Bukkit API (org.bukkit.plugin.SimpleServicesManager): providers by service, highest priority first.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimpleServicesManager implements ServicesManager {

	private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		List<RegisteredServiceProvider<?>> registered = this.providers.get(service);
		if (registered == null) {
			registered = new ArrayList<RegisteredServiceProvider<?>>();
			this.providers.put(service, registered);
		}
		// No ServiceRegisterEvent is fired here, and unregisterAll fires no
		// ServiceUnregisterEvent, unlike the real manager; nor is the provider map synchronized.
		registered.add(new RegisteredServiceProvider<T>(service, provider, priority, plugin));
		Collections.sort(registered);
	}

	@Override
	public void unregisterAll(Plugin plugin) {
		for (Iterator<List<RegisteredServiceProvider<?>>> it = this.providers.values().iterator(); it.hasNext();) {
			List<RegisteredServiceProvider<?>> registered = it.next();
			for (Iterator<RegisteredServiceProvider<?>> each = registered.iterator(); each.hasNext();) {
				if (each.next().getPlugin().equals(plugin)) {
					each.remove();
				}
			}
			if (registered.isEmpty()) {
				it.remove();
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		List<RegisteredServiceProvider<?>> registered = this.providers.get(service);
		return registered == null || registered.isEmpty() ? null : (RegisteredServiceProvider<T>) registered.get(0);
	}
}
