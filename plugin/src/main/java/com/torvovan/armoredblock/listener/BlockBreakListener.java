/*
 * Turns a survival player's block break into armor damage. The block's normal damage value goes
 * into an ArmoredBlockNormalDamageEvent, which other plugins may cancel or change, and the
 * resulting damage is compared with the block's armor. While damage stays below armor, the break
 * is cancelled, the damage is stored on the block, a crack animation may play and the remaining
 * life is shown as a chat message, action bar or boss bar. Once damage reaches armor, the break
 * goes ahead and the stored damage and displayed information are cleared.
 */
package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.builder.event.ArmoredBlockNormalDamageEvent;
import api.torvovan.armoredblock.enums.TypeDamage;
import api.torvovan.armoredblock.enums.TypeInformation;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.builder.message.BossBar;
import core.praya.agarthalib.utility.BlockUtil;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.MetadataUtil;
import core.praya.agarthalib.utility.SenderUtil;
import core.praya.agarthalib.utility.ServerEventUtil;
import core.praya.agarthalib.utility.TextUtil;

import java.util.HashMap;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;
import com.torvovan.armoredblock.module.base.ManagerModule;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class BlockBreakListener extends ManagerModule implements Listener {

	public BlockBreakListener(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	/**
	 * HIGH priority runs this after lower-priority listeners, so a break they already cancelled is
	 * skipped by the isCancelled check below.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockBreak(final BlockBreakEvent event) {

		final GameManager gameManager = this.plugin.getGameManager();
		final MaterialDataManager materialDataManager = gameManager.getMaterialDataManager();

		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();

		if (!event.isCancelled()) {
			
			final World world = event.getBlock().getWorld();
			final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
			
			if (!blockedWorlds.contains(world)) {
			
				final Player player = event.getPlayer();
				// True when the player is not in creative; creative players and players with the
				// bypass flag break blocks normally.
				final boolean gameModePrevent = !player.getGameMode().equals(GameMode.CREATIVE);

				if (!ArmoredBlockMetadata.hasBypass(player) && gameModePrevent) {

					final Block block = event.getBlock();
					final Material material = block.getType();
					// The data value is passed with the material when looking up the damage, so
					// variants of one material can carry different values.
					final short data = block.getData();
					final ArmoredBlockNormalDamageEvent armoredBlockNormalDamageEvent = new ArmoredBlockNormalDamageEvent(player, block, materialDataManager.getDamage(material, data, TypeDamage.NORMAL));

					ServerEventUtil.callEvent(armoredBlockNormalDamageEvent);

					final boolean isCancelled = armoredBlockNormalDamageEvent.isCancelled();

					// The vanilla break follows the custom event: if a listener cancelled the
					// armor damage, the block break is cancelled too.
					event.setCancelled(isCancelled);

					if (!isCancelled) {

						// One key is shared by the action bar, the boss bar and the cooldown
						// metadata, so the break branch can remove the same entries.
						final String informationID = "ArmoredBlock Information";
						final double armor = armoredBlockNormalDamageEvent.getBlockArmor();
						final double damage = armoredBlockNormalDamageEvent.getFinalDamage();
						// Crack stage on a 0 to 10 scale from the share of armor taken, truncated;
						// for example, armor 20 and damage 7 give 70 / 20 = 3.5, so stage 3.
						final int stage = (int) ((damage * 10) / armor);
						final int cooldown = 1500;

						// Below armor the block survives this hit; when damage equals or exceeds
						// armor, the else branch lets it break.
						if (damage < armor) {

							final String bar = mainConfig.getBarSymbol();
							final String barLife = mainConfig.getBarFill();
							final String barEmpty = mainConfig.getBarEmpty();
							final double life = armor - damage;
							final int totalBarLife = mainConfig.getBarLength();
							final boolean isEnableAnimationNormal = mainConfig.isEnableBlockBreakNormal();
							final TypeInformation typeInformation = mainConfig.getTypeInformation();

							// Keeps the block in place while it still has life left.
							event.setCancelled(true);

							ArmoredBlockMetadata.setDamage(block, damage);

							if (isEnableAnimationNormal) {

								BlockUtil.blockBreakAnimation(block, stage);
							}

							if (typeInformation != null) {

								final HashMap<String, String> map = new HashMap<String, String>();
								final String message;

								// Each display type reads its own format from the config; an
								// information type outside these three gets an empty format and
								// falls through to the chat branch below.
								switch (typeInformation) {
								case MESSAGES:
									message = mainConfig.getFormatBreakMessage();
									break;
								case ACTIONBAR:
									message = mainConfig.getFormatBreakActionbar();
									break;
								case BOSSBAR:
									message = mainConfig.getFormatBreakBossBar();
									break;
								default:
									message = "";
									break;
								}

								map.put("block", TextUtil.toTitleCase(block.getType().name().replaceAll("_", " ")));
								// The bar is filled by the life fraction; for example, armor 20
								// and damage 5 leave life 15, so 0.75 of the bar length is filled.
								map.put("bar", TextUtil.getBar(bar, totalBarLife, life / armor, barLife, barEmpty));
								map.put("life", String.valueOf(MathUtil.roundNumber(life, 2)));
								map.put("armor", String.valueOf(MathUtil.roundNumber(armor, 2)));

								final String messages = TextUtil.placeholder(map, message);

								if (typeInformation.equals(TypeInformation.ACTIONBAR)) {

									final int priorityActionbar = mainConfig.getPriorityActionbar();

									Bridge.getBridgeMessage().sendProtectedActionbar(player, messages, informationID, priorityActionbar, cooldown);
								} else if (typeInformation.equals(TypeInformation.BOSSBAR)) {

									final BossBar.Color color = mainConfig.getBossBarColor();
									final BossBar.Style style = mainConfig.getBossBarStyle();
									final int priorityBossBar = mainConfig.getPriorityBossBar();
									final float progress = (float) (life / armor);

									// The cooldown is stored under the same informationID the boss
									// bar is sent with, which the break branch removes again.
									MetadataUtil.setCooldown(player, informationID, cooldown);

									Bridge.getBridgeMessage().sendProtectedBossBar(player, messages, informationID, priorityBossBar, cooldown, color, style, progress);
								} else {

									SenderUtil.sendMessage(player, messages);
								}
							}

						} else {

							event.setCancelled(false);

							// The block is about to break, so its stored damage, the information
							// metadata and any boss bar under informationID are dropped.
							ArmoredBlockMetadata.clearDamage(block);
							MetadataUtil.removeMetadata(player, informationID);
							Bridge.getBridgeMessage().removeBossBar(player, informationID);
						}
					}
				}
			}
		}
	}
}
