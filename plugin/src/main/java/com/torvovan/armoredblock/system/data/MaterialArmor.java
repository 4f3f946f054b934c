/*
 * Answers armor questions for a block material from two sources. findBuild and hasBuild search the
 * static registry map. getArmor and getDamage ask the material data manager, which is reached
 * through the plugin's game manager.
 */
package com.torvovan.armoredblock.system.data;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.material.ArmorMaterialRegistry;
import com.torvovan.armoredblock.model.ArmorStats;
import com.torvovan.armoredblock.system.PluginHelper;

import org.bukkit.Material;

public class MaterialArmor {
	
	public static final ArmorStats findBuild(Material material) {
		// Walks every key and compares with equals instead of calling get directly, so the lookup
		// takes longer as the registry grows. A null material matches no key and yields null.
		for (Material armorMaterial : ArmorMaterialRegistry.getMaterials().keySet()) {
			if (armorMaterial.equals(material)) { 
				return ArmorMaterialRegistry.getMaterials().get(armorMaterial);					
			}
		}
		return null;
	}
	
	public static final boolean hasBuild(Material material) {
		return findBuild(material) != null;
	}
	
	public static final double getArmor(Material material) {
		return getMaterialDataManager().getArmor(material);
	}
	
	public static final double getDamage(Material material, TypeDamage type) {
		return getMaterialDataManager().getDamage(material, type);
	}
	
	/**
	 * The live material table the listeners use.
	 */
	private static final MaterialDataManager getMaterialDataManager() {
		// The manager is fetched again on every call, so a replaced manager takes effect at once.
		return PluginHelper.getPlugin().getGameManager().getMaterialDataManager();
	}
}
