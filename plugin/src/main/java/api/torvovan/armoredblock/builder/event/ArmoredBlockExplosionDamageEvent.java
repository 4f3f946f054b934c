/*
 * Explosion damage to an armored block as a cancellable Bukkit event of its own, fixed to the
 * EXPLOSION damage type and otherwise built by the parent damage event.
 */
package api.torvovan.armoredblock.builder.event;

import api.torvovan.armoredblock.enums.TypeDamage;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class ArmoredBlockExplosionDamageEvent extends ArmoredBlockDamageEvent implements Cancellable {

	/**
	 * A separate list per class means callEvent on this event reaches only listeners registered
	 * for explosion damage, not those of the parent event.
	 */
	private static final HandlerList handlerList = new HandlerList();
	
	private final TypeDamage type = TypeDamage.EXPLOSION;
	private boolean cancel = false;
	
	public ArmoredBlockExplosionDamageEvent(Block block, double damage) {
		super(block, damage);
	}

	public final TypeDamage getType() {
		
		return type;
	}
	
	public HandlerList getHandlers() {
		
		return handlerList;
	}
	
	/**
	 * Listeners of this event register in this list, the one callEvent reads.
	 */
	public static final HandlerList getHandlerList() {
		
		return handlerList;
	}
	
	public boolean isCancelled() {
		
		return cancel;
	}

	public void setCancelled(final boolean cancel) {
		
		this.cancel = cancel;
	}
}
