// Stand-in for the AgarthaLib library (core.praya.agarthalib): event registration and calls through the server's plug-in manager.
package core.praya.agarthalib.utility;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class ServerEventUtil {

	public static final void registerEvent(Plugin plugin, Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, plugin);
	}

	public static final void callEvent(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}
}
