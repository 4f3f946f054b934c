package com.torvovan.armoredblock.listener;

import com.torvovan.armoredblock.model.InventoryMenu;
import com.torvovan.armoredblock.command.CommandHandler;
import com.torvovan.armoredblock.system.BuildInventoryUtil;
import com.torvovan.armoredblock.system.CommandUtil;
import com.torvovan.armoredblock.system.DelayUtil;
import com.torvovan.armoredblock.system.PlayerHelper;
import com.torvovan.armoredblock.system.MessageSender2;
import com.torvovan.armoredblock.enums.sound.SoundEffect;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Handles clicks while a player has a built menu open.
 */
public class InventoryClickListener implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = PlayerHelper.toPlayer(event.getWhoClicked());
        if (BuildInventoryUtil.hasInventoryBuild(player)) {
            if (BuildInventoryUtil.isValidSlotType(event.getSlotType())) {                
                int slot = event.getSlot();
                ClickType click = event.getClick();
                Inventory inventory = event.getClickedInventory();
                InventoryMenu inventoryBuild = BuildInventoryUtil.getInventoryBuild(player);
                // Menu-wide editability sets the default; clicks in the player's own inventory
                // keep only this.
                event.setCancelled(!inventoryBuild.isEditable());
                // Slot rules, actions, commands and closing apply only inside the menu inventory
                // itself.
                if (BuildInventoryUtil.isInventoryBuild(inventory)) {
                    if (inventoryBuild.hasSlot(slot)) {
                        event.setCancelled(!inventoryBuild.isSlotEditable(slot));
                    }
                    // Action, command and close are checked separately, so one click can trigger
                    // all three in this order.
                    if (inventoryBuild.hasAction(slot, click)) {                        
                        String action = inventoryBuild.getAction(slot, click);
                        CommandHandler.executeCommand(player, action);
                    }
                    if (inventoryBuild.hasCommand(slot, click)) {
                        String command = inventoryBuild.getCommand(slot, click);
                        CommandUtil.runCommand(player, command, false);
                    }
                    if (inventoryBuild.hasClose(slot, click)) {
                        boolean close = inventoryBuild.isClose(slot, click);
                        if (close) {
                            // Marks the close as done by a button, so the close action is skipped
                            DelayUtil.setDelay(player, BuildInventoryUtil.getCloseDelayKey(), 100);
                            player.closeInventory();
                        }
                    }
                    // Sound plays only once the player's click delay is over.
                    if (DelayUtil.isDelayOver(player, BuildInventoryUtil.getClickDelayKey())) {
                        if (inventoryBuild.hasSound()) {
                            SoundEffect sound = inventoryBuild.getSound();
                            MessageSender2.playSound(player, sound);
                        }
                    }
                }
                // Resends the inventory so the client drops the item move the server refused.
                if (event.isCancelled()) {
                   player.updateInventory();
                }
            }
        }
    }
}
