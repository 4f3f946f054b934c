// Stand-in for the Bukkit API (org.bukkit.event.entity.ExplosionPrimeEvent): an entity is about to explode.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class ExplosionPrimeEvent extends EntityEvent implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private boolean cancel;
	private float radius;

	/**
	 * The fire argument is ignored here, while Bukkit's event keeps it for getFire and setFire.
	 */
	public ExplosionPrimeEvent(Entity what, float radius, boolean fire) {
		super(what);
		this.radius = radius;
	}

	@Override
	public boolean isCancelled() {
		return this.cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public float getRadius() {
		return this.radius;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
