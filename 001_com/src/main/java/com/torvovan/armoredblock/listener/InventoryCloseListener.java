package com.torvovan.armoredblock.listener;

import com.torvovan.armoredblock.model.InventoryMenu;
import com.torvovan.armoredblock.command.CommandHandler;
import com.torvovan.armoredblock.system.BuildInventoryUtil;
import com.torvovan.armoredblock.system.DelayUtil;
import com.torvovan.armoredblock.system.PlayerHelper;
import com.torvovan.armoredblock.system.PluginHelper;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Clears a player's built menu on close and runs the menu's close action.
 */
public class InventoryCloseListener implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClose(InventoryCloseEvent event) {
        Player player = PlayerHelper.toPlayer(event.getPlayer());
        if (BuildInventoryUtil.hasInventoryBuild(player)) {
            InventoryMenu inventoryBuild = BuildInventoryUtil.getInventoryBuild(player);
            // Read before removal, which drops the menu.
            final String action = inventoryBuild.hasCloseAction() ? inventoryBuild.getCloseAction() : null;
            BuildInventoryUtil.removeInventoryBuild(player);
            if (DelayUtil.isDelayOver(player, BuildInventoryUtil.getClickDelayKey())) {
                // Deferred one tick to run outside the close event; the player may have logged off
                // by then.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (player.isOnline()) {
                            if (action != null) {
                                // A close made by a menu button sets this delay, so the close
                                // action is skipped.
                                if (DelayUtil.isDelayOver(player, BuildInventoryUtil.getCloseDelayKey())) {
                                    CommandHandler.executeCommand(player, action);
                                }
                            }
                        }
                    }
                }.runTaskLater(PluginHelper.getPlugin(), 1);
            }
        }
    }
}
