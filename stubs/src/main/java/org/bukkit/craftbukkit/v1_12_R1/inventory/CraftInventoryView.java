// Stand-in for CraftBukkit's inventory view (org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryView).
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView extends InventoryView {

	private final HumanEntity player;
	private final Inventory top;
	private final Inventory bottom;

	public CraftInventoryView(HumanEntity player, Inventory top, Inventory bottom) {
		this.player = player;
		this.top = top;
		this.bottom = bottom;
	}

	@Override
	public Inventory getTopInventory() {
		return this.top;
	}

	@Override
	public Inventory getBottomInventory() {
		return this.bottom;
	}

	@Override
	public HumanEntity getPlayer() {
		return this.player;
	}

	@Override
	public InventoryType getType() {
		// CraftBukkit reports a creative player's CRAFTING view as CREATIVE; this stub returns the
		// top inventory's type unchanged.
		return this.top.getType();
	}
}
