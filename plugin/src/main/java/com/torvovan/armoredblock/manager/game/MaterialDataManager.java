/*
 * Answers armor and damage questions for block materials by looking them up in a
 * MaterialArmorRegistry. Each lookup takes a Material and a short data value, and overloads
 * without a data value use 0. When no entry is found, armor and damage fall back to the defaults
 * in ArmoredBlockConfig, so callers always get a number.
 */
package com.torvovan.armoredblock.manager.game;

import api.torvovan.armoredblock.builder.main.MaterialDataBuild;
import api.torvovan.armoredblock.builder.main.MaterialPropertiesBuild;
import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.config.material.MaterialArmorRegistry;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

import org.bukkit.Material;

public class MaterialDataManager extends ServiceModule {

	private final MaterialArmorRegistry materialData;
	
	protected MaterialDataManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.materialData = new MaterialArmorRegistry(plugin);
	}
	
	public final MaterialArmorRegistry getMaterialData() {
		
		return this.materialData;
	}
	
	/**
	 * Shortcut for data value 0. The same pattern holds for every single-argument overload in this
	 * class.
	 */
	public final MaterialDataBuild getMaterialDataBuild(Material material) {
		
		return this.getMaterialDataBuild(material, (short) 0);
	}
	
	public final MaterialDataBuild getMaterialDataBuild(Material material, short data) {
		
		return this.getMaterialData().findMaterialData(material, data);
	}
	
	public final MaterialPropertiesBuild getMaterialProperties(Material material) {
		
		return this.getMaterialProperties(material, (short) 0);
	}
	
	public final MaterialPropertiesBuild getMaterialProperties(Material material, short data) {
		
		final MaterialDataBuild materialDataBuild = this.getMaterialDataBuild(material, data);
		
		// Yields null when the registry has no entry for this material and data pair.
		return materialDataBuild != null ? materialDataBuild.getProperties() : null;
	}
	
	public final boolean hasMaterialProperties(Material material) {
		
		return this.hasMaterialProperties(material, (short) 0);
	}
	
	/**
	 * True exactly when getMaterialProperties finds properties for the pair.
	 */
	public final boolean hasMaterialProperties(Material material, short data) {
		
		if (this.getMaterialProperties(material, data) != null) {
			
			return true;
			
		} else {
			
			return false;
		}
	}
	
	public final double getArmor(Material material) {
		
		return this.getArmor(material, (short) 0);
	}
	
	public final double getArmor(Material material, short data) {
		
		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();
		final MaterialPropertiesBuild materialProperties = this.getMaterialProperties(material, data);
		
		// Unregistered materials use the configured default armor rather than zero.
		return materialProperties != null ? materialProperties.getArmor() : mainConfig.getDefaultArmor();
	}
	
	public final double getDamage(Material material, TypeDamage type) {
		
		return this.getDamage(material, (short) 0, type);
	}
	
	/**
	 * For example, EXPLOSION on a material with no registry entry returns
	 * mainConfig.getDefaultExplosionDamage(), while a registered material returns its own
	 * explosion damage.
	 */
	public final double getDamage(Material material, short data, TypeDamage type) {
		
		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();
		final MaterialPropertiesBuild materialProperties = this.getMaterialProperties(material, data);
		
		switch (type) {
		
		case NORMAL:
			
			return materialProperties != null ? materialProperties.getDamageNormal() : mainConfig.getDefaultNormalDamage();
			
		case EXPLOSION:
			
			return materialProperties != null ? materialProperties.getDamageExplosion() : mainConfig.getDefaultExplosionDamage();
			
		case BURN:
			
			return materialProperties != null ? materialProperties.getDamageBurn() : mainConfig.getDefaultBurnDamage();
			
		// Any TypeDamage constant other than NORMAL, EXPLOSION and BURN yields 0.0 whether or not
		// the material is registered.
		default:
			
			return 0.0D;
		}
	}
}
