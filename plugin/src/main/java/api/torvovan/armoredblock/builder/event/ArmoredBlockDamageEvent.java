/*
 * Carries one hit of damage on a block through the Bukkit event bus, so listeners can read the
 * block's armor and stored damage, change the new damage or cancel the hit. The constructor takes
 * a snapshot of two values. Armor comes from the material data manager, keyed by the block's type
 * and data value. Previous damage comes from block metadata. Neither value follows later changes
 * to the block.
 */
package api.torvovan.armoredblock.builder.event;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class ArmoredBlockDamageEvent extends Event implements Cancellable {
	
	/**
	 * Shared by all listeners of this event class; Bukkit reads it through getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();
	private boolean cancel = false;
	
	private Block block;
	private double armor;
	private double previousDamage;
	private double damage;
	
	public ArmoredBlockDamageEvent(Block block, double damage) {
		
		ArmoredBlockPlugin plugin = JavaPlugin.getPlugin(ArmoredBlockPlugin.class);
		GameManager gameManager = plugin.getGameManager();
		MaterialDataManager materialDataManager = gameManager.getMaterialDataManager();
		Material material = block.getType();
		short data = block.getData();
		
		this.block = block;
		this.armor = materialDataManager.getArmor(material, data);
		this.previousDamage = ArmoredBlockMetadata.getDamage(block);
		this.damage = damage;
		
	}
	
	public final Block getBlock() {
		return this.block;
	}
	
	public final double getBlockArmor() {
		return this.armor;
	}
	
	public final double getPreviousDamage() {
		return this.previousDamage;
	}
	
	public final double getDamage() {
		return this.damage;
	}
	
	/**
	 * Adds the stored damage to the new damage. For example, a previous 3.0 and a damage of 2.5
	 * give 5.5. It reads the current damage field, so it reflects any earlier setDamage call.
	 */
	public final double getFinalDamage() {
		return this.getPreviousDamage() + this.getDamage();
	}
	
	public final void setDamage(double damage) {
		this.damage = damage;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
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
