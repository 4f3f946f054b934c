/*
 * When a registered menu closes, unregisters it and, one tick later, runs its close action if the
 * player is still online and no open cooldown is active. This way, closing through a slot with a
 * close flag does not also fire the close action while that cooldown lasts.
 */
package com.torvovan.armoredblock.listener;

import com.torvovan.armoredblock.model.InventoryMenu;
import core.praya.agarthalib.utility.PlayerUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.scheduler.BukkitRunnable;

import com.torvovan.armoredblock.manager.plugin.InventoryManager;
import com.torvovan.armoredblock.menu.CommandHandler;
import com.torvovan.armoredblock.module.base.ManagerModule;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class InventoryCloseListener extends ManagerModule implements Listener {

	public InventoryCloseListener(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onInventoryClose(InventoryCloseEvent event) {

		final Player player = PlayerUtil.parse(event.getPlayer());
		final InventoryManager inventoryManager = this.plugin.getPluginManager().getInventoryManager();

		if (inventoryManager.hasInventory(player)) {

			final InventoryMenu inventoryBuild = inventoryManager.getInventory(player);
			// Read before removeInventory, since the menu is not looked up again afterwards.
			final String action;

			if (inventoryBuild.hasCloseAction()) {

				action = inventoryBuild.getCloseAction();
			} else {

				action = null;
			}

			inventoryManager.removeInventory(player);

			if (!inventoryManager.isCooldown(player)) {

				// Deferred by one tick so the action runs after the close has finished; online
				// status and open cooldown are checked at that later time.
				new BukkitRunnable() {
					@Override
					public void run() {

						if (player.isOnline() && action != null && !inventoryManager.isOpenCooldown(player)) {

							CommandHandler.executeCommand(player, action);
						}
					}
				}.runTaskLater(plugin, 1L);
			}
		}
	}
}
