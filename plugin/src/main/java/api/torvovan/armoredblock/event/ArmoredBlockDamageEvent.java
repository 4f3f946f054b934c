/*
 * Base cancellable event for damage to an armored block: at construction it captures the block,
 * its material armor and the damage already stored on it, then lets listeners adjust the incoming
 * amount before the combined total is read.
 */
package api.torvovan.armoredblock.event;

import com.torvovan.armoredblock.system.data.BlockMetadata;
import com.torvovan.armoredblock.system.data.MaterialArmor;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ArmoredBlockDamageEvent extends Event implements Cancellable {

	private static final HandlerList handlerList = new HandlerList();
	
	private Block block;
	private double blockArmor;
	private double previousDamage;
	private double damage;
	private boolean cancel = false;
	
	public ArmoredBlockDamageEvent(Block block, double damage) {
		
		this.block = block;
		this.blockArmor = MaterialArmor.getArmor(block.getType());
		// Armor and prior damage are snapshots taken once here, so later changes to the block's
		// metadata do not show up in this event.
		this.previousDamage = BlockMetadata.getDamage(block);
		this.damage = damage;
	}
	
	public final Block getBlock() {
		
		return block;
	}
	
	public final double getBlockArmor() {
		
		return blockArmor;
	}

	public final double getPreviousDamage() {
		
		return previousDamage;
	}
	
	public final double getDamage() {
		
		return damage;
	}
	
	/**
	 * Get final block damage score
	 * 
	 * @return double
	 * */
	public final double getFinalDamage() {
		
		// Sum of stored and incoming damage, for example previous 4.0 plus damage 2.5 gives 6.5,
		// and a listener calling setDamage changes the second term.
		return this.getPreviousDamage() + this.getDamage();
	}
	
	public final void setDamage(final double damage) {
		
		this.damage = damage;
	}
	
	public HandlerList getHandlers() {
		
		return handlerList;
	}
	
	public static HandlerList getHandlerList() {
		
		return handlerList;
	}
	
	public boolean isCancelled() {
		
		return cancel;
	}

	public void setCancelled(final boolean cancel) {
		
		this.cancel = cancel;
	}
}
