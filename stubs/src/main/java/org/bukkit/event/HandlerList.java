// Stand-in for the Bukkit API (org.bukkit.event.HandlerList): the handlers of one event class, by priority.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {

	private static final List<HandlerList> allLists = new ArrayList<HandlerList>();

	private final EnumMap<EventPriority, List<RegisteredListener>> handlerSlots = new EnumMap<EventPriority, List<RegisteredListener>>(EventPriority.class);

	public HandlerList() {
		for (EventPriority priority : EventPriority.values()) {
			this.handlerSlots.put(priority, new ArrayList<RegisteredListener>());
		}
		synchronized (allLists) {
			allLists.add(this);
		}
	}

	public synchronized void register(RegisteredListener listener) {
		// This stub has no duplicate check, so registering the same listener twice makes it run
		// twice. Bukkit's HandlerList throws IllegalStateException when a listener is already
		// registered at that priority.
		this.handlerSlots.get(listener.getPriority()).add(listener);
	}

	public synchronized void unregister(Plugin plugin) {
		for (List<RegisteredListener> list : this.handlerSlots.values()) {
			for (Iterator<RegisteredListener> it = list.iterator(); it.hasNext();) {
				if (it.next().getPlugin().equals(plugin)) {
					it.remove();
				}
			}
		}
	}

	/** In priority order (LOWEST first), registration order within a priority. */
	public synchronized RegisteredListener[] getRegisteredListeners() {
		List<RegisteredListener> all = new ArrayList<RegisteredListener>();
		for (Map.Entry<EventPriority, List<RegisteredListener>> entry : this.handlerSlots.entrySet()) {
			all.addAll(entry.getValue());
		}
		return all.toArray(new RegisteredListener[0]);
	}

	public static void unregisterAll() {
		synchronized (allLists) {
			for (HandlerList list : allLists) {
				synchronized (list) {
					for (List<RegisteredListener> slot : list.handlerSlots.values()) {
						slot.clear();
					}
				}
			}
		}
	}

	public static void unregisterAll(Plugin plugin) {
		synchronized (allLists) {
			for (HandlerList list : allLists) {
				list.unregister(plugin);
			}
		}
	}
}
