/*
 * Narrows the block damage event to damage that a player causes. It adds that player and fixes the
 * damage type to NORMAL, while armor and previous damage still come from the parent constructor.
 */
package api.torvovan.armoredblock.builder.event;

import api.torvovan.armoredblock.enums.TypeDamage;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class ArmoredBlockNormalDamageEvent extends ArmoredBlockDamageEvent implements Cancellable {
	
	/**
	 * A separate handler list, so listeners registered for this class are kept apart from those of
	 * the base damage event.
	 */
	private static final HandlerList handlers = new HandlerList();
	private final TypeDamage type = TypeDamage.NORMAL;
	private boolean cancel = false;
	
	private Player player;
	
	public ArmoredBlockNormalDamageEvent(Player player, Block block, double damage) {
		
		super(block, damage);
		
		this.player = player;
		
	}
	
	public final Player getPlayer() {
		return this.player;
	}
	
	public final TypeDamage getType() {
		return this.type;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	/**
	 * Listeners of this event register in this list, the one callEvent reads.
	 */
	public static final HandlerList getHandlerList() {
		return handlers;
	}
	
	@Override
	public boolean isCancelled() {
		return this.cancel;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
	
}
