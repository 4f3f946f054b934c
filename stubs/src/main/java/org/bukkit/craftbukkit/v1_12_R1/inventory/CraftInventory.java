// Stand-in for CraftBukkit's inventories (org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory): slots of items.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

	private final InventoryHolder holder;
	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;
	/**
	 * Nothing here adds to this list, so getViewers stays empty unless a caller adds to it;
	 * CraftBukkit lists the players who have the inventory open.
	 */
	private final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

	/** Like the real one: a title of at most 32 characters. */
	public CraftInventory(InventoryHolder holder, InventoryType type, int size, String title) {
		if (title == null) {
			throw new IllegalArgumentException("Title cannot be null");
		}
		if (title.length() > 32) {
			throw new IllegalArgumentException("Title must be between 0 and 32 characters");
		}
		this.holder = holder;
		this.type = type;
		this.title = title;
		this.items = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return this.items.length;
	}

	@Override
	public String getName() {
		return this.title;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public ItemStack getItem(int index) {
		return this.items[index];
	}

	/** Stores a copy, like the real one. */
	@Override
	public void setItem(int index, ItemStack item) {
		if (index < 0 || index >= this.items.length) {
			throw new ArrayIndexOutOfBoundsException("Slot " + index + " is outside 0.." + (this.items.length - 1));
		}
		this.items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	@Override
	public ItemStack[] getContents() {
		return this.items.clone();
	}

	@Override
	public void clear() {
		for (int i = 0; i < this.items.length; i++) {
			this.items[i] = null;
		}
	}

	@Override
	public int firstEmpty() {
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i] == null) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public InventoryHolder getHolder() {
		return this.holder;
	}

	@Override
	public InventoryType getType() {
		return this.type;
	}

	@Override
	public List<HumanEntity> getViewers() {
		return this.viewers;
	}
}
