package com.torvovan.armoredblock.system.data;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.e.PluginConfig;
import com.torvovan.armoredblock.material.ArmorMaterialRegistry;
import com.torvovan.armoredblock.model.ArmorStats;

import org.bukkit.Material;

public class MaterialArmor {
	
	/**
	 * Linear scan comparing with equals; returns null when the material has no registered stats.
	 */
	public static final ArmorStats findBuild(Material material) {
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
	
	/**
	 * Unregistered materials use the configured default armor.
	 */
	public static final double getArmor(Material material) {
		ArmorStats armorStats = findBuild(material);
		return armorStats != null ? armorStats.getArmor() : PluginConfig.getDefaultArmor();
	}
	
	/**
	 * Each damage type falls back to its own configured default; any other type yields 0.
	 */
	public static final double getDamage(Material material, TypeDamage type) {
		ArmorStats armorStats = findBuild(material);
		
		switch (type) {
		case NORMAL:
			return armorStats != null ? armorStats.getDamageNormal() : PluginConfig.getDefaultDamageNormal();
			
		case BURN:
			return armorStats != null ? armorStats.getDamageBurn() : PluginConfig.getDefaultDamageBurn();
			
		case EXPLOSION:
			return armorStats != null ? armorStats.getDamageExplosion() : PluginConfig.getDefaultDamageExplosion();

		default:
			return 0;
		}
	}
	
}
