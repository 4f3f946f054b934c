// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryClickEvent): a click on a slot of an open view.
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

	private static final HandlerList handlers = new HandlerList();
	private final ClickType click;
	private final SlotType slotType;
	private final int whichSlot;
	private final int rawSlot;

	public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click) {
		super(view);
		this.slotType = type;
		this.rawSlot = slot;
		this.whichSlot = slot == InventoryView.OUTSIDE ? slot : view.convertSlot(slot);
		this.click = click;
	}

	public SlotType getSlotType() {
		return this.slotType;
	}

	public ItemStack getCurrentItem() {
		return this.slotType == SlotType.OUTSIDE ? null : getView().getItem(this.rawSlot);
	}

	public int getSlot() {
		return this.whichSlot;
	}

	public ClickType getClick() {
		return this.click;
	}

	/** Null outside the window. */
	public Inventory getClickedInventory() {
		if (this.rawSlot < 0) {
			return null;
		}
		return this.rawSlot < getView().getTopInventory().getSize() ? getView().getTopInventory() : getView().getBottomInventory();
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
