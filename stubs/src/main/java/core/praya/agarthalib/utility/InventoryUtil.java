// Stand-in for the AgarthaLib library (core.praya.agarthalib): inventory helpers.
package core.praya.agarthalib.utility;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryUtil {

	/** True for a click on a slot, false for a click outside the inventory window. */
	public static final boolean isInside(SlotType slotType) {
		return slotType != null && slotType != SlotType.OUTSIDE;
	}

	/** True for an opened storage inventory (a menu), false for the player's own inventory. */
	public static final boolean isStorage(Inventory inventory) {
		return inventory != null && inventory.getType() != InventoryType.PLAYER && inventory.getType() != InventoryType.CRAFTING;
	}

	/** The empty slots, in slot order. */
	public static final List<Integer> getListEmptySlot(Inventory inventory) {
		final List<Integer> slots = new ArrayList<Integer>();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			final ItemStack item = inventory.getItem(slot);
			if (item == null || item.getType() == Material.AIR) {
				slots.add(slot);
			}
		}
		return slots;
	}
}
