/*
 * Static shortcuts for menus. Creating and opening a menu go to the plugin's InventoryManager,
 * which is looked up again on every call. The list of empty slots comes straight from the
 * library's inventory helper.
 */
package com.torvovan.armoredblock.system;

import com.torvovan.armoredblock.manager.plugin.InventoryManager;
import com.torvovan.armoredblock.model.InventoryMenu;

import core.praya.agarthalib.utility.InventoryUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class BuildInventoryUtil {
	
	public static final InventoryMenu createInventory(Player player, String title, InventoryType type, int row) {
		return getInventoryManager().createInventory(player, title, type, row);
	}
	
	public static final void openInventory(Player player, InventoryMenu inventoryMenu) {
		getInventoryManager().openInventory(player, inventoryMenu);
	}
	
	public static final List<Integer> getAvailableSlots(Inventory inventory) {
		return InventoryUtil.getListEmptySlot(inventory);
	}
	
	/**
	 * The manager is resolved through PluginHelper on every call rather than held in a field, so
	 * these helpers need no setup before use.
	 */
	private static final InventoryManager getInventoryManager() {
		return PluginHelper.getPlugin().getPluginManager().getInventoryManager();
	}
}
