/*
 * Holds armor and damage properties per block material and data value, read from the material file
 * with defaults from ArmoredBlockConfig. The constructor leaves the set empty, so lookups return
 * null until setup runs. setup moves a legacy material.yml into place, clears the set and reloads
 * it. Lookups fall back from a specific data value to the data-0 entry of the same material.
 */
package com.torvovan.armoredblock.config.material;

import api.torvovan.armoredblock.builder.main.MaterialDataBuild;
import api.torvovan.armoredblock.builder.main.MaterialPropertiesBuild;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.DataManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;
import com.torvovan.armoredblock.module.base.ScheduleModule;

import core.praya.agarthalib.utility.FileUtil;
import core.praya.agarthalib.utility.MaterialUtil;
import core.praya.agarthalib.utility.MathUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class MaterialArmorRegistry extends ScheduleModule {

	private final Set<MaterialDataBuild> materials;
	
	public MaterialArmorRegistry(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		this.materials = new HashSet<MaterialDataBuild>();
	}

	/**
	 * Looks up the entry whose data value is 0.
	 */
	public final MaterialDataBuild findMaterialData(Material material) {
		
		return findMaterialData(material, (short) 0);
	}
	
	public final MaterialDataBuild findMaterialData(Material material, short data) {
		
		if (material != null) {
			
			for (MaterialDataBuild build : this.materials) {
				
				if (build.getMaterial().equals(material) && build.getData() == data) {
					
					return build;
				}			
				
			}
			
		}
		
		// When nonzero data misses, the search repeats with data 0. Asking for STONE with data 3
		// when only a plain STONE key exists returns that entry. A miss at data 0 returns null.
		return data != 0 ? findMaterialData(material, (short) 0) : null;
	}

	public final void setup() {
		
		// Migration runs first so that, when the move succeeds, loadConfig finds the target file
		// and reads it instead of saving the default resource there.
		migrateLegacyFile();
		reset();
		loadConfig();
		
	}
	
	private final void reset() {
		
		this.materials.clear();
		
	}
	
	private final void loadConfig() {
		
		final PluginManager pluginManager = this.plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();
		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();
		
		final String path = dataManager.getPath("Path_File_Material");
		final File file = FileUtil.getFile(plugin, path);
		
		if (!file.exists()) {
			FileUtil.saveResource(plugin, path);
		}
		
		final FileConfiguration config = FileUtil.getFileConfiguration(file);
		
		for (String key : config.getKeys(false)) {
			
			// Keys are material names with an optional -data suffix. WOOL-14 gives material WOOL
			// and data 14, while STONE or a non-numeric suffix keeps data 0. Keys whose name
			// MaterialUtil does not recognise are skipped.
			final String[] parts = key.split("-");
			final String textMaterial = parts[0];
			
			if (MaterialUtil.isExist(textMaterial)) {
				
				final Material material = MaterialUtil.getMaterial(textMaterial);
				final ConfigurationSection mainDataSection = config.getConfigurationSection(key);
				short data = 0;
				
				/*
				 * Get Default Configuration
				 */
				
				{
					double armor = mainConfig.getDefaultArmor();
					double damageNormal = mainConfig.getDefaultNormalDamage();
					double damageExplosion = mainConfig.getDefaultExplosionDamage();
					double damageBurn = mainConfig.getDefaultBurnDamage();
					
					if (parts.length > 1) {
						
						final String textData = parts[1];
						
						if (MathUtil.isNumber(textData)) {
							
							data = MathUtil.parseShort(textData);
						}
						
					}
					
					for (String mainData : mainDataSection.getKeys(false)) {
						
						// Armor, Durability and life all set the same value, and if several appear
						// the last key read wins. Missing keys keep the ArmoredBlockConfig
						// defaults.
						if (mainData.equalsIgnoreCase("Armor") || mainData.equalsIgnoreCase("Durability") || mainData.equalsIgnoreCase("life")) {
							
							armor = mainDataSection.getDouble(mainData);
							
						} else if (mainData.equalsIgnoreCase("Normal_Damage")) {
							
							damageNormal = mainDataSection.getDouble(mainData);
							
						} else if (mainData.equalsIgnoreCase("Explosion_Damage")) {
							
							damageExplosion = mainDataSection.getDouble(mainData);
							
						} else if (mainData.equalsIgnoreCase("Burn_Damage")) {
							
							damageBurn = mainDataSection.getDouble(mainData);
							
						}
						
					}					
					
					// Each value is passed as its own upper bound, with 1 as the lower bound for
					// armor and 0 for the three damage values.
					armor = MathUtil.limitDouble(armor, 1.0D, armor);
					damageNormal = MathUtil.limitDouble(damageNormal, 0, damageNormal);
					damageExplosion = MathUtil.limitDouble(damageExplosion, 0, damageExplosion);
					damageBurn = MathUtil.limitDouble(damageBurn, 0, damageBurn);
					
					MaterialPropertiesBuild properties = new MaterialPropertiesBuild(armor, damageNormal, damageExplosion, damageBurn);
					MaterialDataBuild build = new MaterialDataBuild(material, data, properties);
					
					materials.add(build);
					
				}
				
			}
			
		}		
		
	}
	
	private final void migrateLegacyFile() {
		final PluginManager pluginManager = this.plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();
		
		final String pathSource = "material.yml";
		final String pathTarget = dataManager.getPath("Path_File_Material");
		final File fileSource = FileUtil.getFile(plugin, pathSource);
		final File fileTarget = FileUtil.getFile(plugin, pathTarget);
		
		if (fileSource.exists()) {
			
			FileUtil.moveFileSilent(fileSource, fileTarget);
			
		}
	}
	
}
