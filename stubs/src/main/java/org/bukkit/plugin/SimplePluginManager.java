// Stand-in for the Bukkit API (org.bukkit.plugin.SimplePluginManager): the plug-ins of the server and event dispatch.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {

	private final Server server;
	private final JavaPluginLoader loader;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

	public SimplePluginManager(Server server) {
		this.server = server;
		this.loader = new JavaPluginLoader(server);
	}

	public JavaPluginLoader getLoader() {
		return this.loader;
	}

	/** Adds a plug-in the server has created (the real manager loads it from a jar). */
	public void addPlugin(Plugin plugin) {
		this.plugins.put(plugin.getDescription().getName(), plugin);
	}

	@Override
	public Plugin getPlugin(String name) {
		return this.plugins.get(name.replace(' ', '_'));
	}

	@Override
	public Plugin[] getPlugins() {
		return this.plugins.values().toArray(new Plugin[0]);
	}

	@Override
	public boolean isPluginEnabled(String name) {
		return isPluginEnabled(getPlugin(name));
	}

	@Override
	public boolean isPluginEnabled(Plugin plugin) {
		return plugin != null && this.plugins.containsValue(plugin) && plugin.isEnabled();
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		// The real manager also skips an enabled plug-in, registers its plugin.yml commands and
		// logs a Throwable from enabling; this only calls the loader.
		this.loader.enablePlugin(plugin);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			// These steps are unguarded here, so a throw skips the later ones, where the real
			// manager logs each step's failure and goes on.
			this.loader.disablePlugin(plugin);
			this.server.getScheduler().cancelTasks(plugin);
			this.server.getServicesManager().unregisterAll(plugin);
			HandlerList.unregisterAll(plugin);
		}
	}

	/** Last loaded first. */
	public void disablePlugins() {
		Plugin[] all = getPlugins();
		for (int i = all.length - 1; i >= 0; i--) {
			disablePlugin(all[i]);
		}
	}

	/** Handlers run in priority order; one that throws is reported and the rest still run. */
	@Override
	public void callEvent(Event event) {
		// There is no thread check here, unlike the real manager, which throws
		// IllegalStateException when an asynchronous event is fired from the primary thread.
		for (RegisteredListener registration : event.getHandlers().getRegisteredListeners()) {
			if (!registration.getPlugin().isEnabled()) {
				continue;
			}
			try {
				registration.callEvent(event);
			} catch (EventException ex) {
				this.server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
						+ registration.getPlugin().getDescription().getFullName(), ex.getCause());
			} catch (Throwable ex) {
				this.server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
						+ registration.getPlugin().getDescription().getFullName(), ex);
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		if (!plugin.isEnabled()) {
			throw new IllegalPluginAccessException("Plugin attempted to register " + listener + " while not enabled");
		}
		Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getDeclaredMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getMethods()));
		for (Method method : methods) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler == null || method.isBridge() || method.isSynthetic()) {
				continue;
			}
			Class<?>[] parameters = method.getParameterTypes();
			if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
				plugin.getLogger().severe(plugin.getDescription().getFullName() + " attempted to register an invalid EventHandler method signature \""
						+ method.toGenericString() + "\" in " + listener.getClass());
				continue;
			}
			getHandlerList(parameters[0].asSubclass(Event.class))
					.register(new RegisteredListener(listener, method, handler.priority(), plugin, handler.ignoreCancelled()));
		}
		// This log line is added here; the real manager registers listeners silently.
		plugin.getLogger().info("Registered listener " + listener.getClass().getName());
	}

	/** Like the real one: the handler list of the nearest class (the event's or a parent) declaring getHandlerList(). */
	private static HandlerList getHandlerList(Class<? extends Event> type) {
		Class<?> clazz = type;
		while (true) {
			try {
				Method method = clazz.getDeclaredMethod("getHandlerList");
				method.setAccessible(true);
				return (HandlerList) method.invoke(null);
			} catch (NoSuchMethodException e) {
				Class<?> parent = clazz.getSuperclass();
				if (parent == null || parent.equals(Event.class) || !Event.class.isAssignableFrom(parent)) {
					throw new IllegalPluginAccessException("Unable to find handler list for event " + type.getName()
							+ ". Static getHandlerList method required!");
				}
				clazz = parent;
			} catch (ReflectiveOperationException e) {
				throw new IllegalPluginAccessException(e.toString());
			}
		}
	}
}
