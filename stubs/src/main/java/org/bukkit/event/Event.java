// Stand-in for the Bukkit API (org.bukkit.event.Event).
package org.bukkit.event;

public abstract class Event {

	private String name;

	public String getEventName() {
		if (this.name == null) {
			this.name = getClass().getSimpleName();
		}
		return this.name;
	}

	public abstract HandlerList getHandlers();
}
