/*
 * Connects the plugin's placeholder name to whichever placeholder plugins the hook manager
 * reports. It also resolves identifiers to text, using either player metadata or per-material
 * armor and damage values. Both hooks can be active at once, and each one sends its requests back
 * to getPlaceholderValue.
 */
package com.torvovan.armoredblock.manager.plugin;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;
import com.torvovan.armoredblock.module.base.ServiceModule;
import com.torvovan.armoredblock.module.placeholder.PlaceholderAPIHook;
import com.torvovan.armoredblock.module.placeholder.PlaceholderRegistrar;

import core.praya.agarthalib.utility.MaterialUtil;

import org.bukkit.entity.Player;

public class PlaceholderManager extends ServiceModule {
	
	protected PlaceholderManager(ArmoredBlockPlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Registers with each placeholder plugin that is hooked.
	 */
	public final void register() {
		final HookManager hookManager = this.plugin.getPluginManager().getHookManager();
		final String placeholder = this.plugin.getPluginPlaceholder();
		
		// The two checks are independent, so with both placeholder plugins present both
		// registrations run.
		if (hookManager.isHookPlaceholderAPI()) {
			new PlaceholderAPIHook(this.plugin, placeholder).hook();
		}
		
		if (hookManager.isHookMVdWPlaceholderAPI()) {
			new PlaceholderRegistrar(this.plugin, placeholder).register();
		}
	}
	
	/**
	 * Answers bypass, block_info, armor_<material> and damage_<normal|explosion|burn>_<material>;
	 * null for anything else.
	 */
	public final String getPlaceholderValue(Player player, String identifier) {
		final MaterialDataManager materialDataManager = this.plugin.getGameManager().getMaterialDataManager();
		// The limit of 3 keeps a material name whole past the second underscore:
		// damage_burn_oak_log splits into damage, burn and oak_log.
		final String[] parts = identifier.split("_", 3);
		
		if (identifier.equalsIgnoreCase("bypass")) {
			return String.valueOf(ArmoredBlockMetadata.hasBypass(player));
		} else if (identifier.equalsIgnoreCase("block_info")) {
			return String.valueOf(ArmoredBlockMetadata.isBlockInfoEnabled(player));
		} else if (parts[0].equalsIgnoreCase("armor") && parts.length > 1) {
			// The name is cut from the full identifier rather than taken from parts[1], because
			// armor_oak_log splits into armor, oak and log, while the substring gives oak_log.
			final String material = identifier.substring(parts[0].length() + 1);
			
			return MaterialUtil.isExist(material) ? String.valueOf(materialDataManager.getArmor(MaterialUtil.getMaterial(material))) : null;
		} else if (parts[0].equalsIgnoreCase("damage") && parts.length > 2) {
			// Type names match ignoring case; an unknown type or unknown material ends the loop
			// and falls through to the null return.
			for (TypeDamage type : TypeDamage.values()) {
				if (type.name().equalsIgnoreCase(parts[1]) && MaterialUtil.isExist(parts[2])) {
					return String.valueOf(materialDataManager.getDamage(MaterialUtil.getMaterial(parts[2]), type));
				}
			}
		}
		return null;
	}
}
