// Stand-in for CraftBukkit's player inventory (org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer).
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.PlayerInventory;

/**
 * firstEmpty may return slots 36 to 40 here; CraftBukkit checks only the storage slots 0 to 35.
 */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

	public CraftInventoryPlayer(HumanEntity player) {
		super(player, InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), InventoryType.PLAYER.getDefaultTitle());
	}

	@Override
	public HumanEntity getHolder() {
		return (HumanEntity) super.getHolder();
	}
}
