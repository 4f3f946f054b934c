/*
 * Tracks per-player menu state in three maps keyed by player UUID: the open InventoryMenu, a click
 * cooldown and an open cooldown. Cooldowns are stored as absolute expiry times in milliseconds.
 * The isCooldown checks lazily delete expired entries. openInventory sets a 50 ms cooldown and
 * records the menu so later lookups by player find it, and removeInventory clears that record.
 * createInventory builds menus but does not open or record them.
 */
package com.torvovan.armoredblock.manager.plugin;

import com.torvovan.armoredblock.model.InventoryMenu;
import core.praya.agarthalib.utility.MathUtil;
import com.torvovan.armoredblock.system.MessageSender;
import core.praya.agarthalib.utility.TextUtil;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class InventoryManager extends ServiceModule {

	private final HashMap<UUID, InventoryMenu> inventoryBuilds;
	/**
	 * Values are expiry timestamps from System.currentTimeMillis, not durations.
	 */
	private final HashMap<UUID, Long> cooldowns;
	private final HashMap<UUID, Long> openCooldowns;
	
	protected InventoryManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.inventoryBuilds = new HashMap<UUID, InventoryMenu>();
		this.cooldowns = new HashMap<UUID, Long>();
		this.openCooldowns = new HashMap<UUID, Long>();
	}
	
	public final HashMap<UUID, InventoryMenu> getInventoryBuilds() {
		
		return this.inventoryBuilds;
	}
	
	public final HashMap<UUID, Long> getCooldowns() {
		
		return this.cooldowns;
	}
	
	public final HashMap<UUID, Long> getOpenCooldowns() {
		
		return this.openCooldowns;
	}
	
	/**
	 * Returns the stored expiry time, or 0 when the player has no entry.
	 */
	public final long getCooldown(Player player) {
		
		return this.hasCooldown(player) ? this.getCooldowns().get(player.getUniqueId()) : 0L;
	}
	
	public final long getOpenCooldown(Player player) {
		
		return this.hasOpenCooldown(player) ? this.getOpenCooldowns().get(player.getUniqueId()) : 0L;
	}
	
	public final InventoryMenu getInventory(Player player) {
		
		return this.hasInventory(player) ? this.getInventoryBuilds().get(player.getUniqueId()) : null;
	}
	
	public final void setCooldown(Player player, long cooldown) {
		
		// For example, a 50 ms cooldown set at time 1000 stores 1050.
		final long expired = System.currentTimeMillis() + cooldown;
		this.getCooldowns().put(player.getUniqueId(), expired);
	}
	
	public final void setOpenCooldown(Player player, long cooldown) {
		
		final long expired = System.currentTimeMillis() + cooldown;
		this.getOpenCooldowns().put(player.getUniqueId(), expired);
	}
	
	/**
	 * With expiry 1050, a check at 1049 is true, while a check at 1050 or later is false and also
	 * removes the entry.
	 */
	public final boolean isCooldown(Player player) {
		
		if (this.hasCooldown(player)) {
			
			final long expired = this.getCooldown(player);
			final long time = System.currentTimeMillis();
			
			if (time < expired) {
				
				return true;
				
			} else {
				
				this.removeCooldown(player);
				
				return false;
			}
			
		}  else {
			
			return false;
		}
	}
	
	/**
	 * Same expiry rule as isCooldown, applied to the open-cooldown map.
	 */
	public final boolean isOpenCooldown(Player player) {
		
		if (this.hasOpenCooldown(player)) {
			
			final long expired = this.getOpenCooldown(player);
			final long time = System.currentTimeMillis();
			
			if (time < expired) {
				
				return true;
				
			} else {
				
				this.removeOpenCooldown(player);
				
				return false;
			}
			
		}  else {
			
			return false;
		}
	}
	
	public final void openInventory(Player player, InventoryMenu inventoryBuild) {
		
		final UUID playerID = player.getUniqueId();
		final Inventory inventory = inventoryBuild.getInventory();
		
		if (inventoryBuild.hasOpenSound()) {
			
			MessageSender.playSound(player, inventoryBuild.getOpenSound());
		}
		
		// Opening a menu always starts a 50 ms click cooldown for the player.
		this.setCooldown(player, 50L);
		
		player.openInventory(inventory);
		// The menu is stored after the player's view changes. Bukkit's openInventory first closes
		// any current inventory, so close handlers still see the previous entry here.
		this.getInventoryBuilds().put(playerID, inventoryBuild);
	}
	
	public final InventoryMenu createInventory(Player player, String title, InventoryType type, int row) {

		// Default menus are neither editable nor owned by the player.
		return this.createInventory(player, title, type, row, false, false);
	}

	@SuppressWarnings("deprecation")
	public final InventoryMenu createInventory(Player player, String title, InventoryType type, int row, boolean isEditable, boolean isOwned) {

		Inventory inventory;
		
		if (type.equals(InventoryType.CHEST)) {

			// Chest size is rows times 9, with row bounded to 1 through 6 first, so 3 rows give 27
			// slots.
			final int size = MathUtil.limitInteger(row, 1, 6)*9;
			
			// An empty title becomes Menu, and a longer title is cut to its first 32 characters
			// before color codes are expanded.
			title = !title.isEmpty() ? (title.length() > 32) ? title.substring(0, 32) : title : "Menu";
			title = TextUtil.colorful(title);

			// An owned menu uses the player as its holder, otherwise the holder is null.
			inventory = Bukkit.createInventory(isOwned ? player : null, size, title);
			
		} else {
			
			// Non-chest types take their size from the InventoryType and get neither the title
			// length cut nor the Menu default.
			title = TextUtil.colorful(title);
			
			inventory = Bukkit.createInventory(isOwned ? player : null, type, title);
		}

		return new InventoryMenu(inventory, isEditable);
	}
	
	public final boolean hasInventory(Player player) {
		
		return this.getInventoryBuilds().containsKey(player.getUniqueId());
	}
	
	public final boolean hasCooldown(Player player) {
		
		return this.getCooldowns().containsKey(player.getUniqueId());
	}
	
	public final boolean hasOpenCooldown(Player player) {
		
		return this.getOpenCooldowns().containsKey(player.getUniqueId());
	}
	
	public final void removeInventory(Player player) {
		
		this.getInventoryBuilds().remove(player.getUniqueId());
	}
	
	public final void removeCooldown(Player player) {
		
		this.getCooldowns().remove(player.getUniqueId());
	}
	
	public final void removeOpenCooldown(Player player) {
		
		this.getOpenCooldowns().remove(player.getUniqueId());
	}
}
