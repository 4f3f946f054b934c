/*
 * Fire-caused damage to an armored block, dispatched as its own Bukkit event and tagged with the
 * BURN damage type, while the parent constructor reads the block's armor and earlier damage.
 */
package api.torvovan.armoredblock.builder.event;

import api.torvovan.armoredblock.enums.TypeDamage;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class ArmoredBlockBurnDamageEvent extends ArmoredBlockDamageEvent implements Cancellable {

	private static final HandlerList handlerList = new HandlerList();
	
	private final TypeDamage type = TypeDamage.BURN;
	/**
	 * Listeners' cancel decisions land in this field, not in the parent's flag, because both
	 * accessors below are redefined here.
	 */
	private boolean cancel = false;
	
	public ArmoredBlockBurnDamageEvent(Block block, double damage) {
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
