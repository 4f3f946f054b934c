// Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): only the members called.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {

	int getSize();

	String getName();

	String getTitle();

	/** Null for an empty slot. */
	ItemStack getItem(int index);

	/** Null or AIR empties the slot; an index outside 0..size-1 throws. */
	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	void clear();

	/** -1 when full. */
	int firstEmpty();

	InventoryHolder getHolder();

	InventoryType getType();

	List<HumanEntity> getViewers();
}
