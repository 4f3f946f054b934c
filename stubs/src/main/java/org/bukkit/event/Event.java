// Stand-in for the Bukkit API (org.bukkit.event.Event).
package org.bukkit.event;

public abstract class Event {

	private final boolean async;
	private String name;

	public Event() {
		this(false);
	}

	public Event(boolean isAsync) {
		this.async = isAsync;
	}

	public String getEventName() {
		if (this.name == null) {
			this.name = getClass().getSimpleName();
		}
		return this.name;
	}

	public abstract HandlerList getHandlers();

	public final boolean isAsynchronous() {
		return this.async;
	}
}
