/*
 * Applies fire damage to armored blocks. Each burn raises an ArmoredBlockBurnDamageEvent carrying
 * the material's burn damage, and the event's result decides whether the block burns away. While
 * damage stays below armor, the burn is cancelled, the damage is stored on the block and a crack
 * animation may play. Once damage reaches armor, the block burns normally and its stored damage is
 * cleared.
 */
package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.builder.event.ArmoredBlockBurnDamageEvent;
import api.torvovan.armoredblock.enums.TypeDamage;

import core.praya.agarthalib.utility.BlockUtil;
import core.praya.agarthalib.utility.ServerEventUtil;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;
import com.torvovan.armoredblock.module.base.ManagerModule;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class BlockBurnListener extends ManagerModule implements Listener {

	public BlockBurnListener(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockBurn(BlockBurnEvent event) {

		final GameManager gameManager = this.plugin.getGameManager();
		final MaterialDataManager materialDataManager = gameManager.getMaterialDataManager();

		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();

		// Burns already cancelled by lower-priority listeners are skipped, as are burns in blocked
		// worlds below.
		if (!event.isCancelled()) {
			
			final World world = event.getBlock().getWorld();
			final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
			
			if (!blockedWorlds.contains(world)) {

				final Block block = event.getBlock();
				final Material material = block.getType();
				final short data = block.getData();
				final ArmoredBlockBurnDamageEvent armoredBlockBurnDamageEvent = new ArmoredBlockBurnDamageEvent(block, materialDataManager.getDamage(material, data, TypeDamage.BURN));

				ServerEventUtil.callEvent(armoredBlockBurnDamageEvent);

				final boolean isCanceled = armoredBlockBurnDamageEvent.isCancelled();

				// A cancelled custom event also cancels the burn, so the block is left untouched
				// and no damage is stored.
				event.setCancelled(isCanceled);

				if (!isCanceled) {

					final double armor = armoredBlockBurnDamageEvent.getBlockArmor();
					final double damage = armoredBlockBurnDamageEvent.getFinalDamage();
					// Uses the same 0 to 10 crack scale as a player break; for example, armor 40
					// and damage 9 give 90 / 40 = 2.25, so stage 2.
					final int stage = (int) ((damage * 10) / armor);
					final boolean isEnableAnimationBurn = mainConfig.isEnableBlockBreakBurn();

					if (damage < armor) {

						// Stops the fire from removing the block while life remains.
						event.setCancelled(true);

						ArmoredBlockMetadata.setDamage(block, damage);

						if (isEnableAnimationBurn) {

							BlockUtil.blockBreakAnimation(block, stage);
						}
					} else {

						event.setCancelled(false);

						ArmoredBlockMetadata.clearDamage(block);
					}
				}
			}
		}
	}
}
