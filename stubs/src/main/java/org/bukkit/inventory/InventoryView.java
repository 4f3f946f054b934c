// Stand-in for the Bukkit API (org.bukkit.inventory.InventoryView): the top and bottom inventory a player looks at.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {

	public static final int OUTSIDE = -999;

	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	public abstract InventoryType getType();

	public String getTitle() {
		return getTopInventory().getTitle();
	}

	/** Like the real one: raw slots past the top inventory count the player's storage rows first, then the hot bar. */
	public int convertSlot(int rawSlot) {
		int numInTop = getTopInventory().getSize();
		if (rawSlot < numInTop) {
			return rawSlot;
		}
		int slot = rawSlot - numInTop;
		return slot >= 27 ? slot - 27 : slot + 9;
	}

	public ItemStack getItem(int rawSlot) {
		if (rawSlot == OUTSIDE) {
			return null;
		}
		if (rawSlot < getTopInventory().getSize()) {
			return getTopInventory().getItem(rawSlot);
		}
		return getBottomInventory().getItem(convertSlot(rawSlot));
	}
}
