// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityExplodeEvent): the blocks left in blockList() are destroyed.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class EntityExplodeEvent extends EntityEvent implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private boolean cancel;
	private final Location location;
	private final List<Block> blocks;

	public EntityExplodeEvent(Entity what, Location location, List<Block> blocks, float yield) {
		super(what);
		this.location = location;
		this.blocks = blocks;
	}

	@Override
	public boolean isCancelled() {
		return this.cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	/** The live list: what handlers leave in it is what the explosion destroys. */
	public List<Block> blockList() {
		return this.blocks;
	}

	public Location getLocation() {
		return this.location;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
