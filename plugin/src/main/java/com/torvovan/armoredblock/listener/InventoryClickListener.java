/*
 * Handles clicks in a menu that the InventoryManager has registered for the player. Clicks for
 * which InventoryUtil.isInside holds are cancelled unless the menu is editable. In a storage
 * inventory, the clicked slot's own editable flag, action, command, close flag and click sound are
 * then applied in that order.
 */
package com.torvovan.armoredblock.listener;

import com.torvovan.armoredblock.model.InventoryMenu;
import com.torvovan.armoredblock.enums.sound.SoundEffect;
import core.praya.agarthalib.utility.CommandUtil;
import core.praya.agarthalib.utility.InventoryUtil;
import core.praya.agarthalib.utility.PlayerUtil;
import com.torvovan.armoredblock.system.MessageSender;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;

import com.torvovan.armoredblock.manager.plugin.InventoryManager;
import com.torvovan.armoredblock.menu.CommandHandler;
import com.torvovan.armoredblock.module.base.ManagerModule;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class InventoryClickListener extends ManagerModule implements Listener {

	public InventoryClickListener(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onInventoryClick(InventoryClickEvent event) {

		final Player player = PlayerUtil.parse(event.getWhoClicked());
		final InventoryManager inventoryManager = this.plugin.getPluginManager().getInventoryManager();

		if (inventoryManager.hasInventory(player)) {

			final SlotType slotType = event.getSlotType();

			if (InventoryUtil.isInside(slotType)) {

				final int slot = event.getSlot();
				final ClickType click = event.getClick();
				final Inventory inventory = event.getClickedInventory();
				final InventoryMenu inventoryBuild = inventoryManager.getInventory(player);

				// The menu-wide rule comes first; a slot with its own editable setting overrides
				// it below.
				event.setCancelled(!inventoryBuild.isEditable());

				if (InventoryUtil.isStorage(inventory)) {

					if (inventoryBuild.hasEditable(slot)) {

						event.setCancelled(!inventoryBuild.isSlotEditable(slot));
					}

					if (inventoryBuild.hasAction(slot, click)) {

						final String action = inventoryBuild.getAction(slot, click);

						// Actions go through CommandHandler, while commands below are run as the
						// player via sudoCommand; one slot and click can have both.
						CommandHandler.executeCommand(player, action);
					}

					if (inventoryBuild.hasCommand(slot, click)) {

						final String command = inventoryBuild.getCommand(slot, click);

						CommandUtil.sudoCommand(player, command, false);
					}

					if (inventoryBuild.hasClose(slot, click)) {

						final boolean close = inventoryBuild.getClose(slot, click);

						if (close) {

							// The open cooldown is set before closing; InventoryCloseListener
							// checks it in its delayed task and skips the menu's close action
							// while it is active.
							inventoryManager.setOpenCooldown(player, 100L);

							player.closeInventory();
						}
					}

					// No click sound plays while the player's inventory cooldown is active.
					if (!inventoryManager.isCooldown(player) && inventoryBuild.hasClickSound()) {

						final SoundEffect sound = inventoryBuild.getClickSound();

						MessageSender.playSound(player, sound);
					}
				}

				if (event.isCancelled()) {

					// Resends the inventory so the client drops the item move the server refused.
					player.updateInventory();
				}
			}
		}
	}
}
