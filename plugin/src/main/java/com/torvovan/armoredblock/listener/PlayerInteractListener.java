/*
 * Shows a block's armor report when a player sneaks and right-clicks it, provided the check is
 * enabled in the config, the player has block info enabled and no info cooldown is running. The
 * report turns the stored damage, the material's armor and its normal, explosion and burn damage
 * values into placeholders. It fills nine language lines with them, sends them in order, sets the
 * cooldown and plays a click sound. The interaction itself is cancelled unless place information
 * is enabled.
 */
package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.enums.TypeDamage;

import core.praya.agarthalib.enums.branch.SoundEnum;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.SenderUtil;
import core.praya.agarthalib.utility.TextUtil;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.manager.plugin.LanguageManager;
import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;
import com.torvovan.armoredblock.module.base.ManagerModule;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class PlayerInteractListener extends ManagerModule implements Listener {

	public PlayerInteractListener(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {

		final GameManager gameManager = this.plugin.getGameManager();
		final MaterialDataManager materialDataManager = gameManager.getMaterialDataManager();

		final LanguageManager lang = this.plugin.getPluginManager().getLanguageManager();

		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();

		final Player player = event.getPlayer();
		final World world = player.getWorld();
		final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
		
		if (!blockedWorlds.contains(world)) {

			final boolean isEnableCheckBlock = mainConfig.isEnableCheckBlock();
			
			if (isEnableCheckBlock && player.isSneaking()) {
				
				final Action action = event.getAction();
				final boolean isRightClickBlock = action.equals(Action.RIGHT_CLICK_BLOCK);
	
				// Left clicks and clicks on air never show the report; the cooldown check stops
				// rapid right-clicks from sending it again.
				if (isRightClickBlock && !ArmoredBlockMetadata.isBlockInfoCooldown(player)) {
	
					final boolean isBlockInfoEnabled = ArmoredBlockMetadata.isBlockInfoEnabled(player);
	
					if (isBlockInfoEnabled) {
	
						// Not null here, as the action is a block right-click.
						final Block block = event.getClickedBlock();
						final String bar = mainConfig.getBarSymbol();
						final String barLife = mainConfig.getBarFill();
						final String barEmpty = mainConfig.getBarEmpty();
						final Material material = block.getType();
						final short data = block.getData();
						final int totalBarLife = mainConfig.getBarLength();
						final double damage = ArmoredBlockMetadata.getDamage(block);
						final double armor = materialDataManager.getArmor(material, data);
						// Remaining life is armor minus the damage stored by the break, burn and
						// explosion listeners; for example, armor 30 with 12 stored gives life 18
						// and a bar filled to 0.6.
						final double life = armor - damage;
						final double damageNormal = materialDataManager.getDamage(material, data, TypeDamage.NORMAL);
						final double damageExplosion = materialDataManager.getDamage(material, data, TypeDamage.EXPLOSION);
						final double damageBurn = materialDataManager.getDamage(material, data, TypeDamage.BURN);
						final boolean isEnablePlaceInformation = mainConfig.isEnablePlaceInformation();
	
						final HashMap<String, String> map = new HashMap<String, String>();
	
						// This map uses the key "material" while the break listener uses "block",
						// so language lines and break formats take different placeholder names.
						map.put("material", TextUtil.toTitleCase(block.getType().name().replaceAll("_", " ")));
						map.put("bar", TextUtil.getBar(bar, totalBarLife, life / armor, barLife, barEmpty));
						map.put("life", String.valueOf(MathUtil.roundNumber(life, 2)));
						map.put("armor", String.valueOf(MathUtil.roundNumber(armor, 2)));
						map.put("damage_normal", String.valueOf(MathUtil.roundNumber(damageNormal, 2)));
						map.put("damage_explosion", String.valueOf(MathUtil.roundNumber(damageExplosion, 2)));
						map.put("damage_burn", String.valueOf(MathUtil.roundNumber(damageBurn, 2)));
	
						// Header and footer are sent as read; only the seven lines between them
						// get placeholder substitution.
						String infoHeader = lang.getText("Block_Info_Header");
						String infoData = lang.getText("Block_Info_Data");
						String infoMaterial = lang.getText("Block_Info_Material");
						String infoArmor = lang.getText("Block_Info_Armor");
						String infoDamageHeader = lang.getText("Block_Info_Damage_Header");
						String infoDamageNormal = lang.getText("Block_Info_Damage_Normal");
						String infoDamageExplosion = lang.getText("Block_Info_Damage_Explosion");
						String infoDamageBurn = lang.getText("Block_Info_Damage_Burn");
						String infoFooter = lang.getText("Block_Info_Footer");
	
						infoData = TextUtil.placeholder(map, infoData);
						infoMaterial = TextUtil.placeholder(map, infoMaterial);
						infoArmor = TextUtil.placeholder(map, infoArmor);
						infoDamageHeader = TextUtil.placeholder(map, infoDamageHeader);
						infoDamageNormal = TextUtil.placeholder(map, infoDamageNormal);
						infoDamageExplosion = TextUtil.placeholder(map, infoDamageExplosion);
						infoDamageBurn = TextUtil.placeholder(map, infoDamageBurn);
	
						// Starts the per-player cooldown that the check above reads before any
						// report is built.
						ArmoredBlockMetadata.setBlockInfoCooldown(player);
	
						SenderUtil.sendMessage(player, infoHeader);
						SenderUtil.sendMessage(player, infoData);
						SenderUtil.sendMessage(player, infoMaterial);
						SenderUtil.sendMessage(player, infoArmor);
						SenderUtil.sendMessage(player, infoDamageHeader);
						SenderUtil.sendMessage(player, infoDamageNormal);
						SenderUtil.sendMessage(player, infoDamageExplosion);
						SenderUtil.sendMessage(player, infoDamageBurn);
						SenderUtil.sendMessage(player, infoFooter);
	
						// With place information disabled, the right-click is cancelled, so
						// checking a block does not also place or use anything.
						if (!isEnablePlaceInformation) {
	
							event.setCancelled(true);
						}
	
						SenderUtil.playSound(player, SoundEnum.BLOCK_WOOD_BUTTON_CLICK_ON);
					}
				}
			}
		}
	}
}
