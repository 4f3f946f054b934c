/*
 * Damage dealt to an armored block by a player, sent as its own cancellable Bukkit event tagged
 * NORMAL, keeping the player next to the block data gathered by the parent constructor.
 */
package api.torvovan.armoredblock.event;

import api.torvovan.armoredblock.enums.TypeDamage;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class ArmoredBlockNormalDamageEvent extends ArmoredBlockDamageEvent implements Cancellable {

	private static final HandlerList handlerList = new HandlerList();
	
	private final TypeDamage type = TypeDamage.NORMAL;
	private boolean cancel = false;
	private Player player;
	
	public ArmoredBlockNormalDamageEvent(Player player, Block block, double damage) {
		
		super(block, damage);
		// The player is only stored and not checked here, so getPlayer returns whatever the caller
		// passed.
		this.player = player;
	}
	
	public final Player getPlayer() {
		
		return player;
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
